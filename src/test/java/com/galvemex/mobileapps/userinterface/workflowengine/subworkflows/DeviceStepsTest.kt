/*
 * Drives the device-related steps, pairing, streaming info, the Bluetooth adapter step and the
 * stay-connected choice, on Robolectric, plus the Insights activation state machine on its own.
 * The fake adapter, discovery and pairing services keep the observer or receiver they are given,
 * so a test can later push events into the managers by hand. Screens and service calls go into one
 * ordered log, with a delay suffix when a screen is shown late. begin starts any
 * SubWorkflowManagerBase with callbacks that log finishing, going back and the requested
 * sub-workflow type.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows

import com.galvemex.mobileapps.userinterface.SilentConnectionService
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.galvemex.mobileapps.application.services.StartedServicesUseCase
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.hdpairingservices.DiscoveryError
import com.galvemex.mobileapps.hdpairingservices.FittingDeviceInfo
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.hdpairingservices.PairingErrorCode
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.platformabstraction.ApplicationState
import com.galvemex.mobileapps.platformabstraction.ApplicationStateObserver
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures
import com.galvemex.mobileapps.userinterface.settings.connection.StayConnectedState
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothStreaming.BluetoothStreamingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow.BluetoothAdapterWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.connection.ConnectionManagementWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowState
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowState.Command
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.insightsactivationworkflow.InsightsActivationWorkflowState.Event
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.DevicePairingState
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingEventObserver
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceStepsTest {
    private val calls = mutableListOf<String>()

    private val screens = object : WorkflowScreenControllable {
        override fun showScreen(screen: WorkflowScreen, delayInSeconds: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) {
            // A delayed screen is logged with its delay in seconds, for example PAIRING_SUCCESSFUL
            // after 3.
            calls += if (delayInSeconds == 0) "$screen" else "$screen after $delayInSeconds"
        }
        override fun navigateBack() {}
        override fun finishStandaloneWorkflow() {}
    }

    /**
     * Starts without reset; only the requested sub-workflow type is logged, not its reset flag or
     * direction.
     */
    private fun SubWorkflowManagerBase.begin() =
        start(false, { calls += "finished" }, { calls += "previous" }, { type, _, _ -> calls += "$type" })

    private val adapter = object : BluetoothAdapterWorkflowServiceAsync() {
        // Holds the last observer registered, so tests can report the adapter switching on or off.
        var observer: Observer? = null
        override fun registerObserverAsync(observer: Observer) { this.observer = observer }
        override fun unregisterObserverAsync(observer: Observer) {}
    }

    private val discovery = object : DiscoveryWorkflowServiceAsync() {
        var observer: Observer? = null
        // Logs each start and keeps the observer so tests can deliver found devices or a scan
        // error.
        override fun startDiscoveryAsync(observer: Observer) { calls += "discovering"; this.observer = observer }
        override fun stopDiscoveryAsync() { calls += "discovery stopped" }
    }

    private val pairing = object : PairingWorkflowServiceAsync() {
        var receiver: PairingStateReceiver? = null
        // Logs the sides being paired, such as BOTH for the binaural set, and keeps the receiver
        // so tests can report pairing states.
        override fun pairAsync(devices: FittingDevicesInfo, receiver: PairingStateReceiver) { calls += "pairing ${devices.fittingSides}"; this.receiver = receiver }
        override fun finalizePairingAsync() { calls += "pairing finalized" }
        // Removal succeeds synchronously, inside the call.
        override fun removePreviousPairingsAsync(receiver: RemovalReceiver) { receiver.onPairingsRemoved(true) }
    }

    /**
     * A real set-up Activity returned as the current activity by the fake activity manager, whose
     * start methods do nothing.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private val pairingManager = PairingWorkflowManager(
        screens, discovery,
        object : ApplicationStateProvider() {
            override fun getApplicationState() = ApplicationState.FOREGROUND
            override fun registerObserver(observer: ApplicationStateObserver) {}
            override fun unregisterObserver(observer: ApplicationStateObserver) {}
        },
        WorkflowService(), adapter,
        object : PlatformLogger() { override fun log(level: LogLevel, message: String) {} },
        SilentConnectionService(),
        object : ActivityManager {
            override fun getCurrentActivity() = activity
            override fun startActivity(intent: Intent) {}
            override fun startActivity(activityClass: Class<*>) {}
            override fun startActivity(activityClass: Class<*>, extras: Bundle?) {}
            override fun startActivity(activityClass: Class<*>, flags: Int) {}
            override fun startActivityClearTop(activityClass: Class<*>, extras: Bundle?) {}
        },
        PairingService(pairing, StartedServicesUseCase())
    )

    /**
     * Both sides, one device each, labelled L and R.
     */
    private val binaural = FittingDevicesInfo(Sides.BOTH, listOf(FittingDeviceInfo(Side.LEFT, "L"), FittingDeviceInfo(Side.RIGHT, "R")))

    /**
     * Walks the pairing manager from its start through discovery to a final pair of side states:
     * next leaves the introduction, the discovery observer reports the binaural set, pair picks
     * it, and the receiver gets Pairing on both sides before the given outcome.
     */
    private fun pairUntilStatesOf(left: DevicePairingState, right: DevicePairingState) {
        pairingManager.begin()
        pairingManager.onNextButtonClick()
        discovery.observer!!.onDevicesChanged(listOf(binaural))
        pairingManager.pair(binaural)
        pairing.receiver!!.onPairingStateChanged(SideCollection(DevicePairingState.Pairing, DevicePairingState.Pairing))
        pairing.receiver!!.onPairingStateChanged(SideCollection(left, right))
    }

    @Test
    fun pairingGoesFromInstructionsThroughDiscoveryToPairedThenStreamingInfoFollows() {
        val results = mutableListOf<List<DevicePairingState?>>()
        pairingManager.addPairingObserver(object : PairingEventObserver {
            override fun onPairingResult(pairingState: SideCollection<DevicePairingState>) { results += pairingState.toList() }
        })
        pairUntilStatesOf(DevicePairingState.PairedSuccessfully, DevicePairingState.PairedSuccessfully)
        // Both sides paired is not enough to finish; the step waits until the connected screen
        // reports it is done.
        assertFalse(pairingManager.isFinished)
        pairingManager.onConnectedScreenFinished()

        // Choosing the set stops discovery before pairing starts; the success screen comes three
        // seconds late, finalization follows it, and finished comes only after
        // onConnectedScreenFinished.
        assertEquals(listOf("PAIRING_INTRODUCTION", "SEARCHING", "discovering", "DISCOVERED_DEVICES", "PAIRING", "discovery stopped",
            "pairing BOTH", "PAIRING_SUCCESSFUL after 3", "pairing finalized", "finished"), calls)
        // The observer added before pairing receives the final side states; the second of them is
        // checked.
        assertEquals(DevicePairingState.PairedSuccessfully, results.last()[1])
        assertTrue(pairingManager.isFinished)

        calls.clear()
        val streaming = BluetoothStreamingWorkflowManager(screens, pairingManager)
        // Once pairing has finished, the streaming step reports it can start.
        assertTrue(runBlocking { streaming.canStart() })
        streaming.begin()
        streaming.onSeeInstructionClicked()
        streaming.onDoneClicked()
        // The instructions screen follows the streaming screen, and done ends the step.
        assertEquals(listOf("BLUETOOTH_STREAMING", "BLUETOOTH_STREAMING_INSTRUCTIONS", "finished"), calls)
    }

    @Test
    fun aFailedSideEndsPairingUntilRetrySearchesAgainAndBluetoothOffAsksForTheBluetoothStep() {
        pairUntilStatesOf(DevicePairingState.PairedSuccessfully, DevicePairingState.PairingFailed(PairingErrorCode.CONNECTION_FAILED))
        // With one side failed, pairing is still finalized but the step does not finish.
        assertEquals("pairing finalized", calls.last())
        assertFalse(pairingManager.isFinished)

        calls.clear()
        pairingManager.onRetryButtonClick()
        discovery.observer!!.onError(DiscoveryError.SCAN_FAILED)
        adapter.observer!!.onEnabledStateChanged(false)
        // Retry searches again; a scan error stops discovery, and the adapter turning off asks for
        // the Bluetooth sub-workflow through the request callback rather than showing a screen.
        assertEquals(listOf("SEARCHING", "discovering", "discovery stopped", "ENABLE_BLUETOOTH_WORKFLOW"), calls)
        // With the adapter last reported off, pairing reports that it cannot start.
        assertFalse(runBlocking { pairingManager.canStart() })
    }

    @Test
    fun theBluetoothStepRunsWhileTheAdapterIsOffAndEndsWhenItIsSwitchedOn() {
        val step = BluetoothAdapterWorkflowManager(screens, adapter)
        // Before the adapter has reported any state the step does not offer itself; by then it has
        // registered its observer, which the next call uses.
        assertFalse("unknown state", runBlocking { step.canStart() })
        adapter.observer!!.onEnabledStateChanged(false)
        assertTrue(runBlocking { step.canStart() })
        step.begin()
        adapter.observer!!.onEnabledStateChanged(true)
        // A second on report adds nothing, so the step finishes once.
        adapter.observer!!.onEnabledStateChanged(true)
        assertEquals(listOf("ENABLE_BLUETOOTH_ADAPTER", "finished"), calls)
        // With the adapter on, the step no longer offers itself.
        assertFalse(runBlocking { step.canStart() })
    }

    @Test
    fun theStayConnectedStepIsOfferedOnlyUntilChosenAndWhereTheFeatureIsAvailable() {
        // Starts with no choice, null, and records whatever the step sets.
        val choice = object : StayConnectedState {
            val state = MutableStateFlow<Boolean?>(null)
            override fun isStayConnectedEnabled(): StateFlow<Boolean?> = state
            override fun setStayConnectedEnabled(enabled: Boolean?) { state.value = enabled }
        }
        // The availability getter builds a new flow on each read, so changing this variable
        // changes what the next canStart sees.
        var available: Boolean? = null
        val features = object : FilterHDFeatures {
            override val isFindMyHDsFeatureAvailable get() = flowOf<Boolean?>(true)
            override val isStayConnectedFeatureAvailable get() = flowOf(available)
            override fun isFilterBypassEnabled(): StateFlow<Boolean> = MutableStateFlow(false)
            override fun setFilterBypassEnabled(enabled: Boolean) {}
        }
        val step = ConnectionManagementWorkflowManager(screens, choice, features)
        // With availability unknown and no choice made, the step is not offered.
        assertFalse(runBlocking { step.canStart() })
        available = true
        assertTrue(runBlocking { step.canStart() })
        step.begin()
        // Continue stores true as the choice and finishes the step.
        step.onClickContinue()
        assertEquals(listOf("CONNECTION_MANAGEMENT", "finished"), calls)
        assertEquals(true, choice.state.value)
        // Once a choice is stored the step is not offered again, even with the feature available.
        assertFalse(runBlocking { step.canStart() })
    }

    @Test
    fun insightsActivationShowsIntroAndPermissionOnSuccessAndEndsAtOnceOtherwise() {
        // Screen updates are shown by their navigation direction, every other command by its class
        // name.
        fun names(commands: Collection<Command>) = commands.map { if (it is Command.UpdateScreen) "${it.navigationDirection}" else it.javaClass.simpleName }
        val success = PatientRatingActivationResult(PatientRatingActivationStatus.SUCCESS, "")
        val state = InsightsActivationWorkflowState()
        // The machine is driven by events and answers each with a list of commands; starting only
        // asks for activation.
        assertEquals(listOf("Activate"), names(state.handleEvent(Event.StartRequested)))
        assertEquals(listOf("FORWARD"), names(state.handleEvent(Event.WaitingForActivation)))
        // A successful result moves forward to the Activated state.
        assertEquals(listOf("FORWARD"), names(state.handleEvent(Event.InsightsActivationResult(success))))
        assertTrue(state.state is InsightsActivationWorkflowState.State.Activated)
        // Previous in the Activated state yields no commands.
        assertEquals(listOf<String>(), names(state.handleEvent(Event.PreviousButtonClick)))
        state.handleEvent(Event.NextButtonClick)
        assertEquals(InsightsActivationWorkflowState.State.PermissionRequest, state.state)
        // Previous from the permission request goes back one screen.
        assertEquals(listOf("BACKWARDS"), names(state.handleEvent(Event.PreviousButtonClick)))
        state.handleEvent(Event.NextButtonClick)
        // Next from the permission request, reached again by the previous Next, finishes the
        // workflow and leaves the machine Finalized.
        assertEquals(listOf("FinishWorkflow"), names(state.handleEvent(Event.NextButtonClick)))
        assertEquals(InsightsActivationWorkflowState.State.Finalized, state.state)

        val failed = InsightsActivationWorkflowState()
        val failure = PatientRatingActivationResult(PatientRatingActivationStatus.NETWORK_NOT_AVAILABLE, "offline")
        failed.handleEvent(Event.StartRequested)
        failed.handleEvent(Event.WaitingForActivation)
        // A failed result, here no network, finishes at once with no screen update, and the result
        // stays readable afterwards.
        assertEquals(listOf("FinishWorkflow"), names(failed.handleEvent(Event.InsightsActivationResult(failure))))
        assertEquals(failure, failed.activationResult)
    }
}
