/*
 * Stores of the health goals: every goal set is kept, the latest one is the goal in force.
 */
package com.galvemex.mobileapps.application.repositories.local

import com.galvemex.mobileapps.application.repositories.local.models.ActivityMinutesGoal
import com.galvemex.mobileapps.application.repositories.local.models.StepGoal
import kotlinx.coroutines.flow.Flow

interface StepGoalsRepository {
    suspend fun saveGoal(goal: StepGoal)
    fun getLatestGoalFlow(): Flow<StepGoal?>
}

interface ActivityMinutesGoalsRepository {
    suspend fun saveGoal(goal: ActivityMinutesGoal)
    fun getLatestGoalFlow(): Flow<ActivityMinutesGoal?>
}
