/*
 * Forwards every coach-message operation to whichever CoachMessagesService the switching web
 * service currently holds, so callers keep one injected singleton. Suspend and plain calls read
 * current.value at the moment they run. The unseen-messages flag is instead built once through
 * switchingStateFlow, with false and a selector that picks each service's
 * anyUnseenMessagesStateFlow.
 */
package com.galvemex.mobileapps.userinterface.common.coach

import com.galvemex.mobileapps.application.services.SwitchingWebService
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachFeedback
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageListItem
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

@Singleton
class SwitchingCoachMessagesService @Inject constructor(
    private val coachSwitchingWebService: SwitchingWebService<CoachMessagesService>
) : CoachMessagesService {

    /**
     * A getter rather than a stored value, so each call reaches the service current at that
     * moment, not the one present at injection.
     */
    private val currentService: CoachMessagesService
        get() = coachSwitchingWebService.current.value

    /**
     * Initialized once when the singleton is built, unlike the getter-based forwarding below.
     */
    override val anyUnseenMessagesStateFlow: StateFlow<Boolean> = coachSwitchingWebService.switchingStateFlow(false) { it.anyUnseenMessagesStateFlow }

    override suspend fun setCoachMessageAsRead(coachMessageId: String) = currentService.setCoachMessageAsRead(coachMessageId)

    override suspend fun getCoachHistory(): List<CoachMessageListItem> = currentService.getCoachHistory()

    override suspend fun setCoachMessagesAsSeen() = currentService.setCoachMessagesAsSeen()

    override suspend fun deleteCoachMessage(coachMessageId: String) = currentService.deleteCoachMessage(coachMessageId)

    override suspend fun getCoachNotificationsEnabled(): Boolean = currentService.getCoachNotificationsEnabled()

    override suspend fun setCoachNotificationsEnabled(enabled: Boolean) = currentService.setCoachNotificationsEnabled(enabled)

    override suspend fun setUserFeedback(coachMessageId: String, userFeedback: CoachFeedback) = currentService.setUserFeedback(coachMessageId, userFeedback)

    override fun onNotificationReceivedInForeground() = currentService.onNotificationReceivedInForeground()
}
