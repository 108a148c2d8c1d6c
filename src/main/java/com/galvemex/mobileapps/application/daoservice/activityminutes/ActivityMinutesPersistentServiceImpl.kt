/*
 * Persists activity-minutes goals through the goals repository and exposes the latest one as a
 * flow, with one mutex serializing each save and each flow lookup made through this instance.
 */
package com.galvemex.mobileapps.application.daoservice.activityminutes

import com.galvemex.mobileapps.application.repositories.local.ActivityMinutesGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.models.ActivityMinutesGoal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ActivityMinutesPersistentServiceImpl(private val activityMinutesGoalsRepository: ActivityMinutesGoalsRepository) :
    ActivityMinutesPersistentService {

    private val mutex: Mutex = Mutex()

    override suspend fun setGoalForActivityMinutes(activityMinutesGoal: ActivityMinutesGoal) = mutex.withLock {
        activityMinutesGoalsRepository.saveGoal(activityMinutesGoal)
    }

    /**
     * The lock covers only obtaining the Flow; collecting it later runs outside the mutex.
     */
    override suspend fun getLatestGoalForActivityMinutes(): Flow<ActivityMinutesGoal?> = mutex.withLock {
        activityMinutesGoalsRepository.getLatestGoalFlow()
    }
}
