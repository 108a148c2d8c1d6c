/*
 * Routes the user into the remote adjustment flow and takes the caller's emitEvent, so each
 * navigation goes through the calling view model. If insights is activated, it pops back to the
 * hearing aids destination and then opens the message center compose screen. Otherwise it opens
 * the insights screen. When a message is available and the current activity is a
 * NavigationActivity, it first selects the devices tab. It keeps no state between calls.
 */
package com.galvemex.mobileapps.userinterface.asyncds.common

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdsWorkflow @Inject constructor(
    private val insightsStatusChecker: InsightsStatusChecker,
    private val activityManager: ActivityManager,
) {
    fun start(
        emitEvent: (NavigationEvent) -> Unit,
        messageAdsAvailable: Boolean,
    ) {
        // A null value counts as not activated, so the insights screen is chosen.
        val insightsActivated = insightsStatusChecker.isInsightsActivated().value ?: false

        if (insightsActivated) {
            emitEvent(NavigationEvent.PopBackStack(R.id.navigation_hearing_aids))
        }

        if (messageAdsAvailable) {
            val activity = activityManager.getCurrentActivity()
            if (activity is NavigationActivity) {
                activity.selectTab(R.id.mobile_navigation_devices)
            }
        }
        // Emitted last, after any pop and tab switch, with the destination picked by the same
        // insightsActivated value read above.
        emitEvent(
            NavigationEvent.Navigate(
                if (insightsActivated) R.id.navigation_message_center_compose else R.id.navigation_hearing_aids_insights
            )
        )
    }
}
