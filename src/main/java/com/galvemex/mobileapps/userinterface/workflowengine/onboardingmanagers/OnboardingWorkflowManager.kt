/*
 * Runs onboarding as an ordered list of sub-workflows. Going on starts the next step whose
 * canStart holds (steps with nothing to do are skipped); going back starts the previous such step,
 * from the back. In demo mode (configuration WITHOUT_PAIRED_DEVICES) the steps that need hearing
 * devices are left out. A step may ask for the Bluetooth sub-workflow first: when that ends, the
 * step starts again. After the last step the remote control opens as a new start of the app, and
 * a later start of the app opens it at once. A start in a new process goes on from what the steps
 * have stored (welcome seen, FDA warning accepted, app mode, the core's paired devices, demo mode):
 * after a finished onboarding no step has anything to do and the remote control opens. Removing the
 * paired devices or leaving demo mode forgets every step's progress and runs onboarding again.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.AppModeWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.backgroundlocationworkflow.LocationWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothStreaming.BluetoothStreamingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow.BluetoothAdapterWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.connection.ConnectionManagementWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.globallocation.GlobalLocationManagementWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow.PairingLocationWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.welcome.WelcomeWorkflowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnboardingWorkflowManager @Inject constructor(
    private val screenControllable: WorkflowScreenControllable,
    private val workflowService: WorkflowService,
    introductionWorkflowManager: IntroductionWorkflowManager,
    private val bluetoothAdapterWorkflowManager: BluetoothAdapterWorkflowManager,
    connectionManagementWorkflowManager: ConnectionManagementWorkflowManager,
    globalLocationManagementWorkflowManager: GlobalLocationManagementWorkflowManager,
    pairingLocationWorkflowManager: PairingLocationWorkflowManager,
    private val pairingWorkflowManager: PairingWorkflowManager,
    bluetoothStreamingWorkflowManager: BluetoothStreamingWorkflowManager,
    welcomeWorkflowManager: WelcomeWorkflowManager,
    locationWorkflowManager: LocationWorkflowManager,
    insightsActivationWorkflowManager: InsightsActivationWorkflowManager,
    appModeWorkflowManager: AppModeWorkflowManager,
    demoService: DemoService,
    private val analyticsLogger: AnalyticsLogger,
    activityManager: ActivityManager
) : OnboardingWorkflowManagerBase() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** The steps in order, each with whether it needs paired hearing devices. */
    private val steps: List<Pair<SubWorkflowManagerBase, Boolean>> = listOf(
        welcomeWorkflowManager to false,
        introductionWorkflowManager to false,
        appModeWorkflowManager to false,
        pairingLocationWorkflowManager to true,
        bluetoothAdapterWorkflowManager to true,
        pairingWorkflowManager to true,
        bluetoothStreamingWorkflowManager to true,
        connectionManagementWorkflowManager to true,
        locationWorkflowManager to true,
        globalLocationManagementWorkflowManager to true,
        insightsActivationWorkflowManager to true,
    )

    private var currentIndex = -1

    /** Set once onboarding has reached the remote control: a later start of the app goes there at once. */
    private var isOnboardingFinished = false

    init {
        demoService.registerObserver(object : DemoServiceObserver() {
            override fun onStateChanged(isDemoEnabled: Boolean, setIsDemoEnabledCanExecute: SetEnabledCanExecute) {
                workflowService.onboardingConfiguration =
                    if (isDemoEnabled) OnboardingConfiguration.WITHOUT_PAIRED_DEVICES
                    else OnboardingConfiguration.WITH_PAIRED_DEVICES
            }
        })
    }

    override fun startOnboarding() {
        if (isOnboardingFinished) {
            screenControllable.showScreen(WorkflowScreen.REMOTE_CONTROL_SCREEN, 0, NavigationDirection.FORWARD, fromScratch = true)
        } else {
            currentIndex = -1
            showStep(NavigationDirection.FORWARD)
        }
    }

    override fun restartOnboarding() {
        isOnboardingFinished = false
        currentIndex = -1
        steps.forEach { (step, _) -> step.resetWorkflow() }
        showStep(NavigationDirection.FORWARD)
    }

    override fun unpairAndRestartOnboarding() {
        pairingWorkflowManager.removePreviousPairings {
            workflowService.hasPairedDevices = false
            scope.launch { restartOnboarding() }
        }
    }

    /** Leaves the steps that need devices (forgetting their progress) and goes on from the current step. */
    override fun continueWithoutDevices() {
        steps.filter { (_, needsDevices) -> needsDevices }.forEach { (step, _) -> step.resetWorkflow() }
        showStep(NavigationDirection.FORWARD)
    }

    /** Once pairing has ended, the steps that need devices run only with devices paired. */
    private fun isIncluded(needsDevices: Boolean) =
        !needsDevices || workflowService.onboardingConfiguration == OnboardingConfiguration.WITH_PAIRED_DEVICES &&
            (!pairingWorkflowManager.isFinished || workflowService.hasPairedDevices)

    /** Starts the next (or, going back, the previous) step that has something to do. */
    private fun showStep(direction: NavigationDirection) {
        scope.launch {
            val order = if (direction == NavigationDirection.FORWARD) (currentIndex + 1 until steps.size)
            else (currentIndex - 1 downTo 0)
            val next = order.firstOrNull { index ->
                val (step, needsDevices) = steps[index]
                isIncluded(needsDevices) && step.canStart()
            }
            when {
                next != null -> {
                    currentIndex = next
                    startStep(steps[next].first, direction)
                }
                direction == NavigationDirection.FORWARD -> finishOnboarding()
                // Back past the first step: the screen goes back as Android would, and going on
                // from there looks for the next step from the first one again.
                else -> {
                    currentIndex = -1
                    screenControllable.navigateBack()
                }
            }
        }
    }

    private fun startStep(step: SubWorkflowManagerBase, direction: NavigationDirection, reset: Boolean = true) {
        step.start(
            reset,
            onFinish = { showStep(NavigationDirection.FORWARD) },
            onPreviousWorkflowRequested = { showStep(NavigationDirection.BACKWARDS) },
            onSubWorkflowRequested = { subWorkflow, subReset, subDirection ->
                when (subWorkflow) {
                    SubWorkflowType.ENABLE_BLUETOOTH_WORKFLOW -> bluetoothAdapterWorkflowManager.start(
                        subReset,
                        onFinish = { startStep(step, NavigationDirection.FORWARD, reset = false) },
                        onPreviousWorkflowRequested = { showStep(NavigationDirection.BACKWARDS) },
                        onSubWorkflowRequested = { _, _, _ -> },
                        initialNavigationDirection = subDirection
                    )
                }
            },
            initialNavigationDirection = direction
        )
    }

    private fun finishOnboarding() {
        // A start with every step done has run none: no onboarding time to log
        if (currentIndex != -1) analyticsLogger.logEvent(Event.totalOnboardingTime, null)
        currentIndex = -1
        isOnboardingFinished = true
        screenControllable.showScreen(WorkflowScreen.REMOTE_CONTROL_SCREEN, 0, NavigationDirection.FORWARD, fromScratch = true)
    }
}
