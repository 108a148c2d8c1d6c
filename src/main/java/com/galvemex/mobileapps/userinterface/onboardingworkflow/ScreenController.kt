/*
 * Turns workflow engine screen requests into Android navigation. It launches the onboarding
 * activity at a start destination, navigates inside its graph once it is running, or finishes it
 * and opens the main navigation activity for the remote control screen. The
 * isOnboardingActivityStarted flag decides which of these applies. The nav controller is cached
 * from the last in-graph navigation so that navigateBack can pop it. Each request first builds a
 * closure, then runs it at once or after a delay in seconds on the main looper. Requests made while
 * a launched onboarding activity does not show yet wait for it.
 */
package com.galvemex.mobileapps.userinterface.onboardingworkflow

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import java.util.concurrent.TimeUnit

/** Display a workflow screen and handles UI activity logic */
internal class ScreenController(
    private val activityManager: ActivityManager,
    private val platformLogger: PlatformLogger,
) : WorkflowScreenControllable {

    /**
     * Set when an onboarding launch is prepared. Cleared when a standalone workflow finishes, when
     * the main activity opens, or when the foreground activity turns out not to be the onboarding
     * one.
     */
    private var isOnboardingActivityStarted = false
    /**
     * Assigned by navigateToScreen and cleared when an onboarding launch is prepared; while null,
     * navigateBack finishes the current activity.
     */
    private var navController: NavController? = null

    /** Set from an onboarding launch until that activity shows; the requests made meanwhile run then. */
    private var isOnboardingActivityPending = false
    private val pendingRequests = mutableListOf<() -> Unit>()
    private val onboardingStartedCallback = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (activity !is OnboardingNavigationActivity) return
            activity.application.unregisterActivityLifecycleCallbacks(this)
            isOnboardingActivityPending = false
            val requests = pendingRequests.toList()
            pendingRequests.clear()
            requests.forEach { it() }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun showScreen(screen: WorkflowScreen, delay: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) {
        platformLogger.log(
            LogLevel.DEBUGGING,
            "ScreenController::showScreen(screen = ${screen.name}, delay = $delay," +
                "navigationDirection = ${navigationDirection.name}, isOnboardingActivityStarted=$isOnboardingActivityStarted)",
        )

        val currentActivity = activityManager.currentActivity

        // While the launched onboarding activity is not yet there, a request waits for it rather
        // than launching a second one.
        if (isOnboardingActivityPending) {
            pendingRequests += { showScreen(screen, delay, navigationDirection, fromScratch) }
            return
        }

        // If the flag says onboarding is running but another activity is in front, the flag is
        // cleared so that the request below relaunches the onboarding activity at the requested
        // destination.
        if (isOnboardingActivityStarted) {
            if (currentActivity as? OnboardingNavigationActivity == null) {
                isOnboardingActivityStarted = false
                platformLogger.log(
                    LogLevel.ERROR,
                    "ScreenController:: Unexpected currentActivity. Expected: OnboardingNavigationActivity, found: " +
                        "$currentActivity \n Will" + "attempt to recover.",
                )
            }
        }

        // The remote control screen is checked first, so it always leaves onboarding. Example:
        // WELCOME with the flag false launches the activity at the welcome destination, and a
        // following PRIVACY_POLICY request navigates within that graph. Each branch's setup runs
        // now, not when its closure runs.
        val navigationBlock = when {
            isMainNavigationActivity(screen) -> getMainNavigationActivity(fromScratch)
            !isOnboardingActivityStarted -> getInitialOnboardingNavigationActivity(screen)
            else -> navigateToScreen(screen, navigationDirection)
        }

        // Execute the appropriate block of code with optional delay
        if (delay == 0) {
            navigationBlock()
        } else {
            // A delay of 2 posts the block to run 2000 ms later.
            Handler(Looper.getMainLooper()).postDelayed(
                { navigationBlock() },
                TimeUnit.SECONDS.toMillis(delay.toLong()),
            )
        }
    }

    override fun navigateBack() {
        // popBackStack gives false when nothing is left to pop; that case and a null controller
        // both finish the activity.
        val isNavigationHandledByFragment = navController?.popBackStack() ?: false
        if (!isNavigationHandledByFragment) {
            activityManager.currentActivity.finish()
        }
    }

    /**
     * Clearing the flag makes the next showScreen launch a fresh onboarding activity.
     */
    override fun finishStandaloneWorkflow() {
        isOnboardingActivityStarted = false
        activityManager.currentActivity.finish()
    }

    // region Private methods
    private fun navigateToScreen(screen: WorkflowScreen, navigationDirection: NavigationDirection): () -> Unit {
        val currentActivity = activityManager.currentActivity
        platformLogger.log(LogLevel.DEBUGGING, "ScreenController: navigateToScreen($screen) currentActivity: $currentActivity")

        val targetNavigationId = getScreenNavigationId(screen)

        // Resolved from the activity current at request time; the closure navigates this
        // controller even if it runs later.
        navController = currentActivity!!.findNavController(R.id.onboarding_nav_host_fragment)

        platformLogger.log(LogLevel.DEBUGGING, "navigating to $targetNavigationId")
        // Going back to a screen that is on the back stack pops to it rather than adding it again.
        return {
            val isPopped = navigationDirection == NavigationDirection.BACKWARDS &&
                navController?.popBackStack(targetNavigationId, false) == true
            if (!isPopped) navController?.navigate(targetNavigationId)
        }
    }

    private fun isMainNavigationActivity(screen: WorkflowScreen): Boolean =
        screen == WorkflowScreen.REMOTE_CONTROL_SCREEN

    private fun getMainNavigationActivity(fromScratch: Boolean): () -> Unit {
        // The activity captured here supplies the context and starts the main activity, but the
        // closure finishes whichever activity is current when it runs.
        val currentActivity = activityManager.currentActivity
        return {
            activityManager.currentActivity.finish()

            val intent = NavigationActivity.getIntent(currentActivity.applicationContext, fromScratch)
            currentActivity.startActivity(intent)

            // Cleared only when the closure runs, so with a delay the flag stays set until then.
            isOnboardingActivityStarted = false
        }
    }

    private fun getInitialOnboardingNavigationActivity(screen: WorkflowScreen): () -> Unit {
        val targetNavigationId = getScreenNavigationId(screen)

        val intent = Intent(activityManager.currentActivity.applicationContext, OnboardingNavigationActivity::class.java)
        intent.putExtra(OnboardingNavigationActivity.START_DESTINATION, targetNavigationId)
        // Onboarding from its first screen (the app's start, leaving demo mode, forgetting the
        // devices) replaces every screen of the app.
        if (screen == WorkflowScreen.WELCOME) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        platformLogger.log(LogLevel.DEBUGGING, "ScreenController:getInitialOnboardingNavigationActivity($screen)" + " Setting isOnboardingActivityStarted to true")
        // Set before the closure launches the activity, so with a delay later requests already
        // treat onboarding as started.
        isOnboardingActivityStarted = true

        navController = null

        isOnboardingActivityPending = true
        activityManager.currentActivity.application.registerActivityLifecycleCallbacks(onboardingStartedCallback)

        return { activityManager.startActivity(intent) }
    }

    /**
     * SEARCHING and DISCOVERED_DEVICES share the pairing discovery destination.
     */
    private fun getScreenNavigationId(screen: WorkflowScreen) = when (screen) {
        WorkflowScreen.WELCOME -> R.id.navigation_onboarding_welcome
        WorkflowScreen.PRIVACY_POLICY -> R.id.navigation_onboarding_privacy_policy
        WorkflowScreen.LOCATION_FDA_WARNING -> R.id.navigation_onboarding_location_fda_warning
        WorkflowScreen.FDA_WARNING -> R.id.navigation_onboarding_fda_warning
        WorkflowScreen.DATA_SHARING -> R.id.navigation_onboarding_data_sharing
        WorkflowScreen.TURN_ON_LOCATION -> R.id.navigation_onboarding_turn_on_location
        WorkflowScreen.PAIRING_LOCATION_PERMISSION -> R.id.navigation_onboarding_location_permission
        WorkflowScreen.LOCATION_ERROR -> R.id.navigation_onboarding_location_error
        WorkflowScreen.ENABLE_BLUETOOTH_ADAPTER -> R.id.navigation_onboarding_enable_bluetooth
        WorkflowScreen.PAIRING_INTRODUCTION -> R.id.navigation_onboarding_pairing_introduction
        WorkflowScreen.SEARCHING,
        WorkflowScreen.DISCOVERED_DEVICES,
        -> R.id.navigation_onboarding_pairing_discovery

        WorkflowScreen.PAIRING -> R.id.navigation_onboarding_pairing_connecting
        WorkflowScreen.PAIRING_SUCCESSFUL -> R.id.navigation_onboarding_pairing_completed
        WorkflowScreen.CONNECTION_LOST -> R.id.navigation_onboarding_pairing_error
        WorkflowScreen.BLUETOOTH_STREAMING -> R.id.bluetooth_streaming_info_fragment
        WorkflowScreen.BLUETOOTH_STREAMING_INSTRUCTIONS -> R.id.bluetooth_streaming_instructions_fragment
        WorkflowScreen.INSIGHTS_NOT_ACTIVATED -> R.id.navigation_insights_not_activated
        WorkflowScreen.INSIGHTS_WAITING_FOR_ACTIVATION -> R.id.navigation_insights_waiting_for_activation
        WorkflowScreen.INSIGHTS_ACTIVATION_INTRO -> R.id.navigation_onboarding_insights_activation
        WorkflowScreen.NOTIFICATION_PERMISSION_REQUEST -> R.id.navigation_onboarding_notifications
        WorkflowScreen.LOCATION_PERMISSION -> R.id.navigation_onboarding_background_location_permission
        WorkflowScreen.APP_MODE -> R.id.navigation_app_mode
        WorkflowScreen.CONNECTION_MANAGEMENT -> R.id.navigation_connection_management_onboarding
        WorkflowScreen.REMOTE_CONTROL_SCREEN -> R.id.home
        WorkflowScreen.GLOBAL_LOCATION_MANAGEMENT -> R.id.navigation_global_location_management
    }
    // endregion
}
