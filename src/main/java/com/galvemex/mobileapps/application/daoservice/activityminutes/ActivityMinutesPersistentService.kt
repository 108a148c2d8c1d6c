/*
 * The user's daily activity-minutes goal, as stored on the phone.
 */
package com.galvemex.mobileapps.application.daoservice.activityminutes

import com.galvemex.mobileapps.application.repositories.local.models.ActivityMinutesGoal
import kotlinx.coroutines.flow.Flow

interface ActivityMinutesPersistentService {
    suspend fun setGoalForActivityMinutes(activityMinutesGoal: ActivityMinutesGoal)
    suspend fun getLatestGoalForActivityMinutes(): Flow<ActivityMinutesGoal?>
}
