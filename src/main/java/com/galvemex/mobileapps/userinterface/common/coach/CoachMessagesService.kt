/*
 * The coach messages of the user: the history, its read/seen/deleted marks, the user's feedback on a
 * message and whether coach notifications are enabled. anyUnseenMessagesStateFlow tells whether the
 * history holds a message not yet seen (the support tab's dot); onNotificationReceivedInForeground
 * is told when a coach notification arrives while the app is shown.
 */
package com.galvemex.mobileapps.userinterface.common.coach

import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachFeedback
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageListItem
import kotlinx.coroutines.flow.StateFlow

interface CoachMessagesService {
    val anyUnseenMessagesStateFlow: StateFlow<Boolean>

    suspend fun setCoachMessageAsRead(coachMessageId: String)

    suspend fun getCoachHistory(): List<CoachMessageListItem>

    suspend fun setCoachMessagesAsSeen()

    suspend fun deleteCoachMessage(coachMessageId: String)

    suspend fun getCoachNotificationsEnabled(): Boolean

    suspend fun setCoachNotificationsEnabled(enabled: Boolean)

    suspend fun setUserFeedback(coachMessageId: String, userFeedback: CoachFeedback)

    fun onNotificationReceivedInForeground()
}
