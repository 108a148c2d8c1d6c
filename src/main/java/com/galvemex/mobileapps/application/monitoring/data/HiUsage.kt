/*
 * How long a hearing device ran each of its fitted programs, by sound category, as percentages.
 */
package com.galvemex.mobileapps.application.monitoring.data

import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType

data class HiUsage(val soundCategory: SoundCategory)

data class SoundCategory(
    val conversation: CategoryUsage?,
    val noConversation: CategoryUsage?,
    val music: CategoryUsage?,
)

data class CategoryUsage(val programs: List<ProgramUsage>)

data class ProgramUsage(
    val programType: FittedProgramType,
    val percentage: Double,
    val isSupported: Boolean,
)
