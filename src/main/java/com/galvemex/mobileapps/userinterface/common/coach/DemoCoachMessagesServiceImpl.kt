/*
 * The coach messages of demo mode: a fixed history built from the app's texts, kept in memory for
 * the process. Reading, seeing and deleting change that history as the real service would; demo
 * mode sends nothing to the cloud, so feedback and foreground notifications change nothing here.
 */
package com.galvemex.mobileapps.userinterface.common.coach

import android.content.Context
import javax.inject.Inject
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.notification.ResponseType
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachFeedback
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachHistoryStatus
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageItem
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DemoCoachMessagesServiceImpl @Inject constructor(context: Context) : CoachMessagesService {
    private val messages = listOf(
        R.string.demo_coach_message_cleaning_title to R.string.demo_coach_message_cleaning_body,
        R.string.demo_coach_message_wearing_title to R.string.demo_coach_message_wearing_body,
    ).mapIndexed { index, (title, body) ->
        CoachMessageItem("demo-coach-$index", null, ResponseType.PromptResponse, context.getString(title),
            context.getString(body), null, null, null, CoachHistoryStatus.Unread)
    }.toMutableList()

    /** ids of the messages the user has seen in the history */
    private val seenIds = mutableSetOf<String>()

    private val anyUnseen = MutableStateFlow(true)
    override val anyUnseenMessagesStateFlow: StateFlow<Boolean> = anyUnseen

    @Volatile
    private var notificationsEnabled = true

    override suspend fun setCoachMessageAsRead(coachMessageId: String) = synchronized(messages) {
        messages.replaceAll { if (it.id == coachMessageId) it.copy(status = CoachHistoryStatus.Read) else it }
    }

    override suspend fun getCoachHistory(): List<CoachMessageListItem> = synchronized(messages) { messages.map(::CoachMessageListItem) }

    override suspend fun setCoachMessagesAsSeen() = synchronized(messages) {
        seenIds += messages.map { it.id }
        updateUnseen()
    }

    override suspend fun deleteCoachMessage(coachMessageId: String) = synchronized(messages) {
        messages.removeAll { it.id == coachMessageId }
        updateUnseen()
    }

    override suspend fun getCoachNotificationsEnabled(): Boolean = notificationsEnabled

    override suspend fun setCoachNotificationsEnabled(enabled: Boolean) {
        notificationsEnabled = enabled
    }

    override suspend fun setUserFeedback(coachMessageId: String, userFeedback: CoachFeedback) {}

    override fun onNotificationReceivedInForeground() {}

    private fun updateUnseen() {
        anyUnseen.value = messages.any { it.id !in seenIds }
    }
}
