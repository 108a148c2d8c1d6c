/*
 * What the lifestyle screen shows of today's activity: the steps and active minutes as text, their
 * progress towards the goals (1 is the goal reached), whether the devices measure each, and what a
 * tap on each counter opens (its goal settings).
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle.data

data class UsageInfo(
    val stepsCount: String,
    val activityMinutesCount: String,
    val stepsCountPercentage: Float,
    val activeMinutesCountPercentage: Float,
    val openStepsSettings: () -> Unit,
    val openActiveMinutesSettings: () -> Unit,
    val isStepsFeatureAvailable: Boolean = false,
    val isActiveMinutesFeatureAvailable: Boolean = false,
)
