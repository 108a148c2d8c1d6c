/*
 * Stores step goals in the repository and returns the latest as a flow, with its own per-instance
 * mutex guarding both calls.
 */
package com.galvemex.mobileapps.application.daoservice.steps

import com.galvemex.mobileapps.application.repositories.local.StepGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.models.StepGoal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StepsPersistentServiceImpl(private val persistedStepGoalsRepository: StepGoalsRepository) : StepsPersistentService {

    private val mutex = Mutex()

    override suspend fun setGoalForSteps(stepGoal: StepGoal) = mutex.withLock {
        persistedStepGoalsRepository.saveGoal(stepGoal)
    }

    /**
     * The lock is released once the Flow is returned, so collecting it is not serialized with
     * saves.
     */
    override suspend fun getLatestGoalForSteps(): Flow<StepGoal?> = mutex.withLock {
        persistedStepGoalsRepository.getLatestGoalFlow()
    }
}
