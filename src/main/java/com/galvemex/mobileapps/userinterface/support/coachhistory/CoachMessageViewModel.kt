/*
 * Backs the screen for one coach message. Construction marks an unread message as read in the
 * background and picks the action button label from the response type and action value. start and
 * stop bracket the time the screen is visible, and stop logs that time as an analytics event.
 * onClickAction routes the action either to in-app navigation (tab selection on the current
 * NavigationActivity or navigation events) or to a custom tab link, then reports the interaction
 * to fxService. Deleting the message and sending feedback are forwarded to coachMessagesService.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.EventParametersBuilder
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.patientinsights.fx.ActionType
import com.galvemex.mobileapps.patientinsights.fx.FxService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.notification.ResponseType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CoachMessageViewModel @AssistedInject constructor(
    private val coachMessagesService: CoachMessagesService,
    private val activityManager: ActivityManager,
    private val fxService: FxService,
    private val analyticsLogger: AnalyticsLogger,
    @Assisted private val coachMessage: CoachMessageItem
) : NavigationViewModelBase(), EmptyPermissionProvider {

    /**
     * Zero means start has not run yet, so stop only logs a duration when start has set a
     * timestamp.
     */
    private var startTime: Long = 0

    /**
     * Fixed at construction. For example, NavigationPromptResponse with "Tips" gives
     * prompt_button_tips, and with "Devices" it falls through to prompt_button_home.
     */
    val actionStringId: Int

    init {
        // Launches a coroutine, so construction does not wait for the service call to finish.
        markAsRead()

        actionStringId = when (coachMessage.responseType) {
            ResponseType.SupportMediaPromptResponse -> R.string.prompt_button_media
            ResponseType.LinkPromptResponse -> R.string.prompt_button_title
            ResponseType.NavigationPromptResponse -> {
                when (coachMessage.actionValue) {
                    "Usage" -> R.string.prompt_button_title
                    "Tips" -> R.string.prompt_button_tips
                    "Rating" -> R.string.prompt_button_rating
                    else -> R.string.prompt_button_home
                }
            }
            else -> R.string.all_empty
        }
    }

    override fun start() {
        super.start()
        startTime = System.currentTimeMillis()
    }

    override fun stop() {
        super.stop()
        if (startTime > 0) {
            logMessageTime()
        }
    }

    /**
     * Milliseconds since start. For example, start at 1000 and stop at 4500 logs 3500.0.
     */
    private fun logMessageTime() {
        val timeOpen = System.currentTimeMillis() - startTime
        val builder = EventParametersBuilder()
        builder.withDouble(Parameter("coach_message_time_open"), timeOpen.toDouble())
        analyticsLogger.logEvent(Event.coachMessageTime, builder)
    }

    private fun markAsRead() {
        if (coachMessage.status == CoachHistoryStatus.Unread) {
            viewModelScope.launch {
                try {
                    coachMessagesService.setCoachMessageAsRead(coachMessage.id)
                } catch (e: Exception) {
                    // The failure is only logged, so the screen still opens.
                    Log.e("CoachMessageViewModel", "Failed to set coach message as read", e)
                }
            }
        }
    }

    /**
     * Suspends until the service has deleted the message. Failures are rethrown to the caller, and
     * GoBack is emitted only after the delete has succeeded.
     */
    suspend fun deleteCoachMessage() {
        @Suppress("TooGenericExceptionCaught")
        try {
            coachMessagesService.deleteCoachMessage(coachMessage.id)
        } catch (e: Exception) {
            Log.e("CoachMessageViewModel", "Failed to delete Coach Message", e)
            throw e
        }

        @Suppress("TooGenericExceptionCaught")
        try {
            emitEvent(NavigationEvent.GoBack)
        } catch (e: Exception) {
            Log.e("CoachMessageViewModel", "Failed to delete Coach Message", e)
            throw e
        }
    }

    fun onClickAction() {
        val action = coachMessage.actionValue
        // For a null or blank action nothing opens and no interaction is reported.
        if (action.isNullOrBlank()) return

        when (coachMessage.responseType) {
            // Only navigation prompts go through navigate. Every other response type, media
            // prompts included, is treated as a URL.
            ResponseType.NavigationPromptResponse -> navigate(action)
            else -> openLink(action)
        }

        // Sent for every non-blank action, whether or not opening it worked. GlobalScope is not
        // tied to the view model, so clearing the view model does not cancel it.
        GlobalScope.launch {
            fxService.sendUserActionOnCoachNotification(coachMessage.responseId, ActionType.INTERACT)
        }
    }

    private fun openLink(link: String) {
        @Suppress("TooGenericExceptionCaught")
        try {
            CustomTabsIntent.Builder()
                .build()
                .launchUrl(activityManager.currentActivity, Uri.parse(link))
        } catch (e: Exception) {
            Log.e("CoachMessageViewModel", "Failed to launch link", e)
        }
    }

    @Suppress("COMPLEX_METHOD")
    private fun navigate(destination: String) {
        // The lazy delegate defers the cast to first use, so "Tips" and "Support", which only emit
        // events, never touch the current activity.
        val activity by lazy {
            activityManager.currentActivity as NavigationActivity
        }

        when (destination) {
            "Devices" -> {
                activity.selectTab(R.id.mobile_navigation_devices)
            }
            "Rating" -> {
                activity.selectTab(R.id.mobile_navigation)
                emitEvent(NavigationEvent.Navigate(R.id.navigation_rating_selection))
            }
            "Usage" -> {
                activity.selectTab(R.id.mobile_navigation_lifestyle)
            }
            "Tips" -> {
                emitEvent(NavigationEvent.Navigate(R.id.navigation_tutorial_dialog))
            }
            "Support" -> {
                // Two GoBack events pop two destinations in a row.
                emitEvent(NavigationEvent.GoBack)
                emitEvent(NavigationEvent.GoBack)
            }
            else -> {
                // An unknown destination opens the main tab, which matches the prompt_button_home
                // label.
                activity.selectTab(R.id.mobile_navigation)
            }
        }
    }

    override fun registerObservers() {}

    override fun unregisterObservers() {}

    fun setUserFeedback(feedback: CoachFeedback) {
        // This is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            coachMessagesService.setUserFeedback(coachMessage.id, feedback)
        }
    }

    /**
     * The caller supplies the message, and Dagger injects the services.
     */
    @AssistedFactory
    interface Factory {
        fun create(coachMessage: CoachMessageItem): CoachMessageViewModel
    }
}
