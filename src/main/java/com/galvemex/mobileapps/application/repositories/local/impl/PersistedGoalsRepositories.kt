/*
 * Goal repositories over the goal tables of the phone's database.
 */
package com.galvemex.mobileapps.application.repositories.local.impl

import com.galvemex.mobileapps.application.repositories.local.ActivityMinutesGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.StepGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.models.ActivityMinutesGoal
import com.galvemex.mobileapps.application.repositories.local.models.StepGoal
import com.galvemex.mobileapps.application.repositories.room.provider.GoalDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Accepts any GoalDao, so it reads and writes the steps table only when given the DAO from
 * provideStepsDAO. The blocking insert runs on Dispatchers.IO.
 */
class PersistedStepGoalsRepository(private val dao: GoalDao) : StepGoalsRepository {
    /**
     * GoalDao.insert uses insertOrThrow, so a failed write throws out of saveGoal rather than
     * being ignored.
     */
    override suspend fun saveGoal(goal: StepGoal) = withContext(Dispatchers.IO) { dao.insert(goal.stepGoal, goal.timestamp) }

    /**
     * A null row (no goal yet) stays null. Otherwise the (goal, timestamp) pair is unpacked into a
     * StepGoal. flowOn moves the latest() query of every insert off the collector's thread.
     */
    override fun getLatestGoalFlow(): Flow<StepGoal?> =
        dao.latestFlow().map { it?.let { (goal, timestamp) -> StepGoal(goal, timestamp) } }.flowOn(Dispatchers.IO)
}

/**
 * Same as the steps repository, over whichever DAO is passed; the activity minutes DAO is the one
 * it expects.
 */
class PersistedActivityMinutesGoalsRepository(private val dao: GoalDao) : ActivityMinutesGoalsRepository {
    override suspend fun saveGoal(goal: ActivityMinutesGoal) =
        withContext(Dispatchers.IO) { dao.insert(goal.activityMinutesGoal, goal.timestamp) }

    /**
     * Empty table gives null. Each insert makes the DAO query again and emit the newest row.
     */
    override fun getLatestGoalFlow(): Flow<ActivityMinutesGoal?> =
        dao.latestFlow().map { it?.let { (goal, timestamp) -> ActivityMinutesGoal(goal, timestamp) } }.flowOn(Dispatchers.IO)
}
