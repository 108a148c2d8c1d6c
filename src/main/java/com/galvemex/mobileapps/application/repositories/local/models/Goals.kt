/*
 * Health goals set by the user, each with the time it was set.
 */
package com.galvemex.mobileapps.application.repositories.local.models

data class StepGoal(val stepGoal: Int, val timestamp: Long = System.currentTimeMillis())

data class ActivityMinutesGoal(val activityMinutesGoal: Int, val timestamp: Long = System.currentTimeMillis())
