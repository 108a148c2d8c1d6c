/*
 * Sums the step totals of the devices' groups into the app's steps of the period.
 */
package com.galvemex.mobileapps.application.health.steps.mapper

import com.galvemex.mobileapps.application.health.steps.data.StepsData
import com.galvemex.mobilesdk.services.health.StepCount

val List<StepCount>.toStepsData: StepsData
    get() = StepsData(
        lowActivity = sumOf { it.total - it.walking - it.running },
        midActivity = sumOf { it.walking },
        highActivity = sumOf { it.running },
    )
