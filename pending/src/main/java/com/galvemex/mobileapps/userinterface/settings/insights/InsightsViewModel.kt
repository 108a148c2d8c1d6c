/*
 * Backs the insights screen: while started, it listens to the patient rating service for the
 * activation state, and a Ratings tap uses that state to choose between opening rating settings
 * and starting a manual activation. start registers the observer and stop unregisters it, so the
 * flag follows changes only between those calls and otherwise keeps its last value.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import android.content.Intent
import android.view.View

import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.PatientRatingServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationDispatcher
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationMode
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlActivity
import com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings.RatingSettingActivity
import com.galvemex.mobileapps.userinterface.settings.usage.UsageActivity

/** The ViewModel used for Insights main screen:
 * [com.galvemex.mobileapps.userinterface.settings.insights.InsightsFragment].
 */
class InsightsViewModel(private val activityManager: ActivityManager,
                        private val patientRatingService: PatientRatingService,
                        private val insightsActivationDispatcher: InsightsActivationDispatcher) : ViewModelBase() {

    /**
     * Starts false, so a tap before the observer first reports is treated as not activated and
     * begins activation.
     */
    private var isActivated = false

    // service observers
    private val patientRatingServiceObserver =
            PatientRatingServiceObserver(isActivation = { isActivated = it })

    override fun start() {
        super.start()
        patientRatingService.registerObserverAsync(patientRatingServiceObserver)
    }

    override fun stop() {
        super.stop()
        patientRatingService.unregisterObserverAsync(patientRatingServiceObserver)
    }

    /** OnClick listener for Ratings button. */
    fun onRatingsButtonClicked(view: View) {
        if (isActivated) {
            activityManager.startActivity(RatingSettingActivity::class.java)
        } else {
            // The lambda passed to the dispatcher opens remote control as a new task with the back
            // stack cleared, unless remote control is already the current activity.
            insightsActivationDispatcher.startActivation(InsightsActivationMode.MANUAL) {
                //Start Remote Control Activity
                if (activityManager.currentActivity.javaClass != RemoteControlActivity::class.java) {
                    activityManager.startActivity(RemoteControlActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
        }
    }

    /** OnClick listener for Usage button. */
    @Suppress("unused")
    fun onUsageButtonClicked(view: View) {
        activityManager.startActivity(UsageActivity::class.java)
    }
}
