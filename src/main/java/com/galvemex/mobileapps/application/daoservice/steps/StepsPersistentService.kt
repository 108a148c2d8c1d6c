/*
 * The user's daily steps goal, as stored on the phone.
 */
package com.galvemex.mobileapps.application.daoservice.steps

import com.galvemex.mobileapps.application.repositories.local.models.StepGoal
import kotlinx.coroutines.flow.Flow

interface StepsPersistentService {
    suspend fun setGoalForSteps(stepGoal: StepGoal)
    suspend fun getLatestGoalForSteps(): Flow<StepGoal?>
}
