package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.app.Activity
import android.content.Intent
import com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflow
import com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflowConfiguration
import com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflowGetCurrentStepObserver
import com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflowStep
import com.galvemex.mobileapps.hdpairinguserinterfacefactories.PairingWorkflowFactory
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.common.utility.WorkflowDispatcher
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationDispatcher
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationMode
import com.galvemex.mobileapps.userinterface.introduction.OnboardingActivity
import com.galvemex.mobileapps.userinterface.introduction.PrivacyPolicyActivity
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlActivity
import com.galvemex.mobileapps.userinterface.startup.SplashScreenActivity

/**
 * The Pairing workflow dispatcher is responsible for observing the PairingWorkflow and starting the corresponding Activities of
 * Pairing workflow steps.
 */
class PairingWorkflowDispatcher constructor(
    pairingWorkflowFactory: PairingWorkflowFactory,
    private val activityManager: ActivityManager,
    platformLogger: PlatformLogger,
    private val insightsActivationDispatcher: InsightsActivationDispatcher
) : WorkflowDispatcher<PairingWorkflowStep>(activityManager, platformLogger) {

    // region Internal Properties

    private val observer = PairingWorkflowObserver()
    /**
     * A singleton shared across the app, so the observer is attached to the same instance others
     * use.
     */
    private val pairingWorkflow: PairingWorkflow = pairingWorkflowFactory.getPairingWorkflowSingleton()

    // endregion

    // region Public Methods

    protected fun finalize() {
        // Detaches the observer if the workflow was neither finished nor exited before this
        // dispatcher is collected.
        pairingWorkflow.unregisterObserverAsync(observer)
    }

    override fun startCurrentStep() {
        pairingWorkflow.getCurrentStepAsync(object : PairingWorkflowGetCurrentStepObserver() {
            override fun onGetCurrentStep(step: PairingWorkflowStep) {
                // The result may arrive off the main thread, and activities are started on the
                // main thread.
                ThreadHelper.postOnMainThread { startStep(step) }
            }
        })
    }

    override fun startWorkflow(configuration: PairingWorkflowConfiguration) {
        // Does not register the observer; the overload taking a calling activity does.
        pairingWorkflow.startWorkflowAsync(configuration)
    }

    override fun startWorkflow(callingActivity: Activity, configuration: PairingWorkflowConfiguration) {
        // The observer must be registered before the workflow starts, or the first step change
        // would be missed.
        pairingWorkflow.registerObserverAsync(observer)
        super.startWorkflow(callingActivity, configuration)
    }

    /**
     * Helper method for starting only the Onboarding workflow for the specified calling activity.
     *
     * @param callingActivity The activity from which the Pairing shall be started from. This
     *                        activity is returned to when the workflow is exited.
     */
    fun startOnboardingOnly(callingActivity: Activity) {
        pairingWorkflow.registerObserverAsync(observer)
        super.startWorkflow(callingActivity, PairingWorkflowConfiguration(true, false, false, false))
    }

    /**
     * Helper method for starting only the Pairing workflow for the specified calling activity.
     *
     * @param callingActivity The activity from which the Pairing shall be started from. This
     *                        activity is returned to when the workflow is exited.
     */
    fun startPairingOnly(callingActivity: Activity) {
        pairingWorkflow.registerObserverAsync(observer)
        super.startWorkflow(
            callingActivity,
            PairingWorkflowConfiguration(false, false, true, true)
        )
    }

    /**
     * Helper method for starting the full Onboarding and Pairing workflow for the specified calling activity.
     *
     * @param callingActivity The activity from which the Pairing shall be started from. This
     *                        activity is returned to when the workflow is exited.
     */
    fun startFullWorkflow(callingActivity: Activity) {
        pairingWorkflow.registerObserverAsync(observer)
        super.startWorkflow(callingActivity, PairingWorkflowConfiguration(true, false, true, false))
    }

    /**
     * Instructs the pairing workflow to remove all previous pairings.
     */

    fun removePreviousPairings() {
        pairingWorkflow.removePreviousPairingsAsync()
    }

    // endregion

    // region Private Methods

    override fun startStep(step: PairingWorkflowStep, intentFlags: Int) {
        val stepActivity = when (step) {
            PairingWorkflowStep.ONBOARDING -> OnboardingActivity::class.java
            PairingWorkflowStep.PRIVACY_POLICY -> PrivacyPolicyActivity::class.java
            PairingWorkflowStep.PAIRING_ENABLE_BLUETOOTH -> PairingEnableBluetoothActivity::class.java
            PairingWorkflowStep.PAIRING_BLUETOOTH_INSTRUCTIONS -> PairingBluetoothInstructionsActivity::class.java
            PairingWorkflowStep.PAIRING_ENABLE_LOCATION -> PairingEnableLocationActivity::class.java
            PairingWorkflowStep.PAIRING_INTRODUCTION -> PairingIntroductionActivity::class.java
            PairingWorkflowStep.PAIRING_DISCOVERY -> PairingDiscoveryActivity::class.java
            PairingWorkflowStep.PAIRING_CONNECTING -> PairingConnectingActivity::class.java
            PairingWorkflowStep.PAIRING_COMPLETED -> PairingCompletedActivity::class.java
            PairingWorkflowStep.PAIRING_ERROR -> PairingErrorActivity::class.java
            PairingWorkflowStep.UNDEFINED -> throw RuntimeException("No Pairing Workflow step to start has been provided.")
            else -> throw RuntimeException("No activity defined for $step.")
        }
        activityManager.startActivity(stepActivity, intentFlags)
    }

    override fun startStep(step: PairingWorkflowStep) {
        // Starts the step without extra intent flags.
        startStep(step, 0)
    }

    inner class PairingWorkflowObserver : com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflowObserver() {

        /**
         * Null until the first step change has been handled.
         */
        private var currentStep: PairingWorkflowStep? = null

        // region Overridden Methods

        override fun changeToStepRequested(oldStep: PairingWorkflowStep, newStep: PairingWorkflowStep) {
            ThreadHelper.postOnMainThread {
                // CLEAR_TOP removes activities stacked above an existing instance of the target
                // step, so revisiting a step does not grow the back stack.
                startStep(newStep, Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Recorded after startStep, so a step that throws, such as UNDEFINED, never
                // becomes the current step.
                currentStep = newStep
            }
        }

        override fun finishWorkflowRequested() {
            ThreadHelper.postOnMainThread {
                // Unregistered first so no further step requests from the shared workflow reach
                // this dispatcher once it is finished.
                pairingWorkflow.unregisterObserverAsync(observer)

                // Automatic insights activation runs only when the last step actually started was
                // PAIRING_COMPLETED; exiting or finishing from any other step goes straight to the
                // remote control screen.
                if (insightsActivationDispatcher.canStartActivation() && currentStep == PairingWorkflowStep.PAIRING_COMPLETED) {
                    // Start the automatic activation. Continue after the activation.
                    insightsActivationDispatcher.startActivation(
                        InsightsActivationMode.AUTOMATIC,
                        { showRemoteControlScreen() }
                    )
                } else {
                    showRemoteControlScreen()
                }
            }
        }

        override fun exitWorkflowRequested(oldStep: PairingWorkflowStep) {
            ThreadHelper.postOnMainThread {
                pairingWorkflow.unregisterObserverAsync(observer)
                val className = callingActivity.javaClass
                // When the workflow was launched from the splash screen, the current activity is
                // finished instead of bringing the splash screen back.
                if (className == SplashScreenActivity::class.java) {
                    activityManager.currentActivity.finish()
                } else {
                    // CLEAR_TOP returns to the existing calling activity and removes the workflow
                    // activities above it.
                    activityManager.startActivity(className, Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
        }

        // endregion
    }

    private fun showRemoteControlScreen() {
        val currentActivity = activityManager.currentActivity
        val appContext = currentActivity.applicationContext
        // The calling activity's extras, possibly null, are forwarded to the remote control
        // screen.
        callingActivity.intent.let {
            val startApplicationIntent = RemoteControlActivity.getIntent(appContext, it?.extras)
            // Clearing the task makes the remote control screen the only activity, so back
            // navigation cannot return into the workflow.
            startApplicationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Skips the start when the remote control screen is already in front, so it is not
            // recreated on top of itself.
            if (activityManager.currentActivity.javaClass.name != startApplicationIntent.component?.className) {
                activityManager.startActivity(startApplicationIntent)
            }
        }
    }

    // endregion
}
