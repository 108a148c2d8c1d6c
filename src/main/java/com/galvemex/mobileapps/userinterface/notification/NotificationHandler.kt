/*
 * Dispatches a parsed Notification by its responseType, with one entry point for notifications
 * arriving while the app is in the foreground and one for notifications the user opened. Both go
 * through handleNotification, which treats AsyncDS and RatingResponse the same way on either path
 * and hands the four prompt types to a caller-supplied coach handler. The foreground coach handler
 * notifies the coach message service and logs an event. The opened handler logs an event, converts
 * the notification to a CoachMessageItem and passes it to the caller's callback. The
 * FragmentManager comes from the assisted factory, the other collaborators from injection.
 */
package com.galvemex.mobileapps.userinterface.notification

import androidx.fragment.app.FragmentManager

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService
import com.galvemex.mobileapps.userinterface.remotecontrol.fx.FxFragment
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageItem
import com.galvemex.mobileapps.userinterface.support.coachhistory.NotificationFieldMissingException

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Higher order handler providing specific behaviors based on the [ResponseType] of the notification.
 *
 * @constructor A builder function for the higher order handler for both, notifications received in the foreground
 * and background.
 */
class NotificationHandler @AssistedInject constructor(
    private val analyticsLogger: AnalyticsLogger,
    private val coachMessagesService: CoachMessagesService,
    private val fittingProvider: FittingProvider,
    private val platformLogger: PlatformLogger,
    @Assisted private val fragmentManager: FragmentManager
) {
    /**
     * The coach lambda ignores the notification itself; only the service call and the foreground
     * event run.
     */
    fun handleNotificationReceivedInForeground(notification: Notification) {
        return handleNotification(notification) {
            handleForegroundCoachNotification()
        }
    }

    fun handleNotificationOpened(
        notification: Notification,
        openCoachMessage: (CoachMessageItem) -> Unit
    ) {
        // The background analytics event is logged before parsing, so it is recorded even when the
        // notification cannot be converted and no message is opened.
        return handleNotification(notification) { coachNotification ->
            analyticsLogger.logEvent(Event.coachMessageBackground, null)

            // A null from parseCoachMessage returns from the lambda only, skipping the callback.
            val coachMessageItem = parseCoachMessage(coachNotification) ?: return@handleNotification
            openCoachMessage(coachMessageItem)
        }
    }

    private fun handleNotification(
        notification: Notification,
        handleCoachNotification: (Notification) -> Unit
    ) {
        when (notification.responseType) {
            // AsyncDS uses no field of the notification; it only triggers a fitting sync.
            ResponseType.AsyncDS -> handleAdsNotification()
            ResponseType.RatingResponse -> handleRatingResponseNotification(notification)
            ResponseType.PromptResponse,
            ResponseType.LinkPromptResponse,
            ResponseType.NavigationPromptResponse,
            ResponseType.SupportMediaPromptResponse -> {
                handleCoachNotification(notification)
            }
        }
    }

    private fun handleAdsNotification() {
        fittingProvider.requestSync()
    }

    private fun handleRatingResponseNotification(notification: Notification) {
        analyticsLogger.logEvent(Event.fxResponseForeground, null)
        // Shows the fragment built from the notification under the tag "FxFragment" on the
        // factory-supplied manager, after logging the foreground rating event on either entry
        // point.
        FxFragment.createInstance(notification).show(fragmentManager, "FxFragment")
    }

    private fun handleForegroundCoachNotification() {
        coachMessagesService.onNotificationReceivedInForeground()
        analyticsLogger.logEvent(Event.coachMessageForeground, null)
    }

    private fun parseCoachMessage(coachNotification: Notification): CoachMessageItem? {
        return try {
            CoachMessageItem.fromNotification(coachNotification)
        } catch (exception: NotificationFieldMissingException) {
            // Only NotificationFieldMissingException is caught and logged with its stack trace;
            // other exceptions from fromNotification propagate to the caller.
            platformLogger.log(LogLevel.ERROR, exception.stackTraceToString())
            null
        }
    }

    /**
     * Dagger generates the implementation, so callers supply only the FragmentManager.
     */
    @AssistedFactory
    interface Factory {
        /*
        Other arguments are injected through Dagger.
         */
        fun create(fragmentManager: FragmentManager): NotificationHandler
    }
}
