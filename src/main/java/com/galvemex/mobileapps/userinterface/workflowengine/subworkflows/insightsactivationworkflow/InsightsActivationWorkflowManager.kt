/*
 * Runs the Insights activation step by sending events to an InsightsActivationWorkflowState
 * machine and carrying out the commands it returns. start or startStandalone builds a fresh state
 * and sends StartRequested, and button clicks send further events. Each command either shows a
 * screen, finishes the workflow, or launches activation on a reusable coroutine scope. Activation
 * logs its outcome to analytics, fetches the enabled Insights features on success, and sends the
 * result back as an event. All methods share workflowState, so start or resetWorkflow must run
 * before updateScreen or the click handlers, which read it directly.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow

import android.util.Log

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService
import com.galvemex.mobileapps.userinterface.common.utility.ReusableCoroutineScopeProvider
import com.galvemex.mobileapps.userinterface.insightsactivation.ActivateInsightsUseCase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Singleton scope keeps one workflowState for the life of the injection component, so the
 * Finalized state checked by canStart lasts until start or resetWorkflow replaces it.
 */
@Singleton
class InsightsActivationWorkflowManager @Inject constructor(
    private val screenController: WorkflowScreenControllable,
    private val platformLogger: PlatformLogger,
    private val connectionService: ConnectionService,
    private val pairingWorkflowManager: PairingWorkflowManager,
    private val activateInsightsUseCase: ActivateInsightsUseCase,
    private val patientInsightsService: PatientInsightsService,
    private val analyticsLogger: AnalyticsLogger,
) : SubWorkflowManagerBase(screenController = screenController) {

    private val tag = "InsightsActivationWorkflowManager"
    private val coroutineScopeProvider = ReusableCoroutineScopeProvider()
    /**
     * Reading this before start or resetWorkflow throws UninitializedPropertyAccessException,
     * which is why isFinalized checks isInitialized first.
     */
    private lateinit var workflowState: InsightsActivationWorkflowState

    /**
     * Before any start, isFinalized is false, so only the pairing result decides whether this step
     * may run.
     */
    override suspend fun canStart(): Boolean = pairingWorkflowManager.isFinished && !isFinalized()

    private fun isFinalized(): Boolean =
        ::workflowState.isInitialized &&
            workflowState.state == InsightsActivationWorkflowState.State.Finalized

    override fun start(
        reset: Boolean,
        onFinish: () -> Unit,
        onPreviousWorkflowRequested: () -> Unit,
        onSubWorkflowRequested: (SubWorkflowType, Boolean, NavigationDirection) -> Unit,
        initialNavigationDirection: NavigationDirection,
    ) {
        setOnFinish(onFinish)
        setOnPreviousWorkflowRequested(onPreviousWorkflowRequested)
        setOnSubWorkflowRequested(onSubWorkflowRequested)

        // The connection request is not awaited; the state machine starts right away.
        connectionService.connectAsync()

        // A new state object on every start discards any progress or activation result from an
        // earlier run.
        workflowState = InsightsActivationWorkflowState()
        executeEvent(InsightsActivationWorkflowState.Event.StartRequested)
    }

    override fun resetWorkflow() {
        // Resets the scope used by activateInsights and clears standalone mode, so a later
        // startStandalone must set it again.
        coroutineScopeProvider.reset()
        workflowState = InsightsActivationWorkflowState()
        setStandalone(false)
    }

    /**
     * Only three states map to screens; any other state, such as Finalized, leaves the current
     * screen unchanged.
     */
    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        when (workflowState.state) {
            // WaitingForActivation and PermissionRequest are compared by equality, while Activated
            // is matched with a type check because it is a class whose instances can differ.
            InsightsActivationWorkflowState.State.WaitingForActivation -> {
                screenController.showScreen(
                    screen = WorkflowScreen.INSIGHTS_WAITING_FOR_ACTIVATION,
                    delayInSeconds = delayInSeconds,
                    navigationDirection = navigationDirection,
                )
            }

            is InsightsActivationWorkflowState.State.Activated -> {
                screenController.showScreen(
                    screen = WorkflowScreen.INSIGHTS_ACTIVATION_INTRO,
                    delayInSeconds = delayInSeconds,
                    navigationDirection = navigationDirection,
                )
            }

            InsightsActivationWorkflowState.State.PermissionRequest -> {
                screenController.showScreen(
                    screen = WorkflowScreen.NOTIFICATION_PERMISSION_REQUEST,
                    delayInSeconds = delayInSeconds,
                    navigationDirection = navigationDirection,
                )
            }

            else -> {
            }
        }
    }

    private fun executeEvent(event: InsightsActivationWorkflowState.Event) {
        // The state is read before handleEvent so the log shows the state the event arrived in,
        // not the one it leads to.
        val state = workflowState.state
        platformLogger.log(
            LogLevel.DEBUGGING,
            "$tag: executeEvent($event) at state: $state"
        )
        val commands = workflowState.handleEvent(event = event)
        platformLogger.log(
            LogLevel.DEBUGGING,
            "$tag: received commands: $commands"
        )
        // Commands run in the order returned; Activate only launches a coroutine, so its follow-up
        // events reach executeEvent later.
        commands.forEach { command ->
            when (command) {
                InsightsActivationWorkflowState.Command.FinishWorkflow -> finish()
                is InsightsActivationWorkflowState.Command.Activate -> activateInsights()
                is InsightsActivationWorkflowState.Command.UpdateScreen -> {
                    updateScreen(
                        delayInSeconds = command.delaySeconds,
                        navigationDirection = command.navigationDirection
                    )
                }
            }
        }
    }

    private fun activateInsights(): Job = coroutineScopeProvider.coroutineScope.launch {
        // Sent before the suspending call so the waiting screen is shown while activation is in
        // progress.
        executeEvent(InsightsActivationWorkflowState.Event.WaitingForActivation)
        val result = activateInsightsUseCase.activateInsights()
        if (result.status == PatientRatingActivationStatus.SUCCESS) {
            analyticsLogger.logEvent(
                Event.successfulTransparentOnboarding,
                null,
            )
            // Awaited before the result event is sent, but its return value is discarded and its
            // failures are caught, so it never stops the result from being delivered.
            checkEnabledInsightsFeatures()
        } else {
            analyticsLogger.logEvent(
                Event.failedTransparentOnboarding,
                null,
            )
        }
        // The result goes to the state machine on both success and failure, and the state machine
        // picks the next screen.
        executeEvent(event = InsightsActivationWorkflowState.Event.InsightsActivationResult(result = result))
    }

    // Fetches the enabled Insights features; a failure is only logged.
    private suspend fun checkEnabledInsightsFeatures() {
        try {
            patientInsightsService.getEnabledInsightsFeatures()
        } catch (exception: Exception) {
            Log.e(tag, "Failed to get enabled Insights features", exception)
        }
    }

    /**
     * Both click handlers need workflowState to exist, so they must not be called before the
     * workflow has started.
     */
    fun onNextButtonClick() = executeEvent(InsightsActivationWorkflowState.Event.NextButtonClick)

    fun onPreviousButtonClick() = executeEvent(InsightsActivationWorkflowState.Event.PreviousButtonClick)

    /**
     * Standalone runs report to the caller only through onFinish, which passes the stored result
     * and skips the callback if it is null; requests for the previous workflow or a sub-workflow
     * are ignored.
     */
    fun startStandalone(onActivationResult: (PatientRatingActivationResult) -> Unit) {
        setStandalone(true)
        start(
            reset = true,
            onFinish = { workflowState.activationResult?.let { onActivationResult(it) } },
            onPreviousWorkflowRequested = {},
            onSubWorkflowRequested = { _, _, _ -> },
            initialNavigationDirection = NavigationDirection.FORWARD,
        )
    }
}
