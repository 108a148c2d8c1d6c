/*
 * Steps of a period by activity: low (neither walking nor running), mid (walking), high (running).
 */
package com.galvemex.mobileapps.application.health.steps.data

data class StepsData(
    val lowActivity: Int = 0,
    val midActivity: Int = 0,
    val highActivity: Int = 0,
)
