/*
 * Decides where the app goes once the splash animation ends. A launch intent carrying a
 * notification opens the navigation screen for that notification; otherwise the onboarding
 * workflow starts.
 */
package com.galvemex.mobileapps.userinterface.startup

import android.content.Intent
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.notification.Notification
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase
import javax.inject.Inject

internal class RoutingViewModel @Inject constructor(
    private val onboardingWorkflowManagerBase: OnboardingWorkflowManagerBase,
    private val activityManager: ActivityManager
) : ViewModelBase() {

    fun onSplashScreenAnimationFinished(intent: Intent) {
        val notification = Notification.fromLaunchIntent(intent)
        if (notification != null) {
            // The intent is built from the application context of whichever activity the activity
            // manager currently holds, so one must be present when the animation finishes.
            val appContext = activityManager.currentActivity.applicationContext
            val activityIntent =
                NavigationActivity.getIntentForOpenedNotification(appContext, notification)
            activityManager.startActivity(activityIntent)
        } else {
            onboardingWorkflowManagerBase.startOnboarding()
        }
    }

}
