/*
 * Runs the device pairing sub-workflow as an event-driven state machine: button clicks, discovery
 * callbacks, pairing results, Bluetooth toggles and app foreground/background changes all become
 * Events passed to executeEvent. executeEvent hands each Event to a PairingWorkflowState and
 * carries out the Commands it returns, such as showing screens, starting or stopping discovery,
 * pairing, notifying observers or switching workflows. start must run first, because it registers
 * the observers and builds the state; events that arrive earlier are logged and dropped.
 * Separately, connection-service callbacks keep connectedSides up to date on the main thread and
 * answer one-shot receivers once the connection state has settled.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow

import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.HiConnectionObserver
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.containsAnySide
import com.galvemex.mobileapps.audiologicalcore.isNotSet
import com.galvemex.mobileapps.audiologicalcore.or
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.platformabstraction.ApplicationState
import com.galvemex.mobileapps.platformabstraction.ApplicationStateObserver
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync
import com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.BluetoothAdapterService
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowState.Command
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowState.Event
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowState.State
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.discovery.DiscoveryEventObserver
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.discovery.DiscoveryService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.DevicePairingState
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingEventObserver
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * As a javax.inject singleton, one instance is shared, so observer lists, the registration flag
 * and discoveryService outlive a single run of the workflow.
 */
@Singleton
class PairingWorkflowManager @Inject constructor(
    private val screenController: WorkflowScreenControllable,
    discoveryWorkflowServiceAsync: DiscoveryWorkflowServiceAsync,
    private val applicationStateProvider: ApplicationStateProvider,
    private val workflowService: WorkflowService,
    bluetoothAdapterServiceAsync: BluetoothAdapterWorkflowServiceAsync,
    private val platformLogger: PlatformLogger,
    private val connectionService: ConnectionService,
    private val activityManager: ActivityManager,
    private val pairingService: PairingService
) : SubWorkflowManagerBase(screenController) {

    /**
     * Rebuilt on every start. Reading it earlier would throw, which is why executeEvent and
     * isFinished check isInitialized first.
     */
    private lateinit var workflowState: PairingWorkflowState

    /**
     * Makes registerObservers and unregisterObservers idempotent, so repeated start, resetWorkflow
     * or finish calls never register or unregister twice.
     */
    private var observersRegistered = false

    /**
     * Its callbacks are assigned in initializeDiscoveryServiceCallbacks each time discovery
     * starts, not here.
     */
    private val discoveryService = DiscoveryService(discoveryWorkflowServiceAsync)
    /**
     * The add methods check contains before adding, so each observer appears at most once and is
     * notified once per event.
     */
    private val discoveryEventObservers = ArrayList<DiscoveryEventObserver>()
    private val pairingEventObservers = ArrayList<PairingEventObserver>()

    private val bluetoothAdapterService = BluetoothAdapterService(bluetoothAdapterServiceAsync)

    /**
     * Kept as a field so the same instance that was registered is the one passed to
     * unregisterObserver.
     */
    private val applicationStateObserver = ApplicationStateObserverImpl(this)
    /**
     * Held as a single lambda instance for the same reason: registerObserver and
     * unregisterObserver must receive the identical reference. A new lambda for each call would
     * not be the one that was registered.
     */
    private val onStateChanged: (Boolean) -> Unit = { newState ->
        executeEvent(Event.BluetoothStateChanged(newState))
    }

    /**
     * Null means the connection state is not yet settled: some side is connecting or unknown and
     * none is connected. It is reset to null whenever observers are registered.
     */
    var connectedSides: Sides? = null
        private set

    /**
     * One-shot receivers. Each receives a single boolean, true if any side is connected, the first
     * time a non-null connectedSides is computed, and the list is then emptied.
     */
    private val anyFinalConnectionReceivers = mutableListOf<(Boolean) -> Unit>()

    private val anyConnectionServiceObserver = object : HiConnectionObserver() {
        override fun onConnectionStateChanged(
            leftConnectionState: ConnectionState?,
            rightConnectionState: ConnectionState?,
            connectCanExecute: Boolean
        ) {
            // All work is posted to the main thread, so connectedSides and the receiver list are
            // updated from the same thread as the UI-driven events.
            ThreadHelper.postOnMainThread {
                platformLogger.log(
                    LogLevel.DEBUGGING,
                    "PairingWorkflowManager: received connection state: Left = $leftConnectionState, right = $rightConnectionState"
                )

                connectedSides = toConnectedSides(leftConnectionState, rightConnectionState)

                platformLogger.log(
                    LogLevel.DEBUGGING,
                    "PairingWorkflowManager: connected sides  = $connectedSides"
                )

                // While the state is undetermined the receivers are kept waiting for a later
                // callback rather than being told false.
                if (connectedSides == null) {
                    return@postOnMainThread
                }

                // Example: left CONNECTED and right DISCONNECTED yields the left side, so
                // receivers get true. Both DISCONNECTED yields NOT_SET rather than null, so
                // receivers get false.
                anyFinalConnectionReceivers.forEach { it.invoke(connectedSides?.containsAnySide() ?: false) }
                anyFinalConnectionReceivers.clear()
            }
        }
    }

    /**
     * The order matters: observers are registered and the navigation callbacks stored before the
     * state exists, and WorkflowStarted is sent last, once all of them are in place.
     */
    override fun start(
        reset: Boolean,
        onFinish: () -> Unit,
        onPreviousWorkflowRequested: () -> Unit,
        onSubWorkflowRequested: (SubWorkflowType, Boolean, NavigationDirection) -> Unit,
        initialNavigationDirection: NavigationDirection
    ) {
        registerObservers()

        super.setOnFinish(onFinish)
        super.setOnPreviousWorkflowRequested(onPreviousWorkflowRequested)
        super.setOnSubWorkflowRequested(onSubWorkflowRequested)

        // A fresh state replaces any previous one. The resource integer is read as seconds, so a
        // value of 3 becomes a 3-second Duration. This needs currentActivity to be available when
        // start runs.
        workflowState = PairingWorkflowState(
            activityManager.currentActivity.resources.getInteger(R.integer.pairing_complete_screen_delay_seconds)
                .toDuration(DurationUnit.SECONDS)
        )

        executeEvent(Event.WorkflowStarted)
    }

    override suspend fun canStart(): Boolean {
        // Comparing with != false lets an unknown (null) Bluetooth state pass. The workflow can
        // start only when no devices are paired and Bluetooth is not known to be off.
        return ((!workflowService.hasPairedDevices) && (bluetoothAdapterService.enabledState != false))
    }

    /**
     * Detaches the observers and takes the state back to its first one, so isFinished no longer
     * holds; both observer lists are left as they are.
     */
    override fun resetWorkflow() {
        unregisterObservers()
        if (::workflowState.isInitialized) {
            workflowState = PairingWorkflowState(workflowState.pairingCompleteScreenDelay)
        }
    }

    /**
     * Maps the current state to one screen, passing the delay and direction through unchanged.
     * States not listed show nothing.
     */
    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        when (workflowState.state) {
            is State.DisplayDiscoveredDevices -> {
                screenController.showScreen(
                    WorkflowScreen.DISCOVERED_DEVICES,
                    delayInSeconds,
                    navigationDirection
                )
            }
            is State.Pairing -> {
                screenController.showScreen(
                    WorkflowScreen.PAIRING,
                    delayInSeconds,
                    navigationDirection
                )
            }
            is State.PairingInstructions -> {
                screenController.showScreen(
                    WorkflowScreen.PAIRING_INTRODUCTION,
                    delayInSeconds,
                    navigationDirection
                )
            }
            is State.PairingSuccessful -> {
                screenController.showScreen(
                    WorkflowScreen.PAIRING_SUCCESSFUL,
                    delayInSeconds,
                    navigationDirection
                )
            }
            is State.Searching -> {
                screenController.showScreen(WorkflowScreen.SEARCHING, delayInSeconds, navigationDirection)
            }
            is State.ConnectionLost -> {
                screenController.showScreen(
                    WorkflowScreen.CONNECTION_LOST,
                    delayInSeconds,
                    navigationDirection
                )
            }
            is State.Finalized -> {
                screenController.showScreen(
                    WorkflowScreen.PAIRING_SUCCESSFUL,
                    delayInSeconds,
                    navigationDirection
                )
            }
            else -> {
                /* Do nothing. */
            }
        }
    }

    private fun registerObservers() {
        if (observersRegistered) {
            return
        }

        applicationStateProvider.registerObserver(applicationStateObserver)

        bluetoothAdapterService.registerObserver(onStateChanged)

        connectionService.registerHiConnectionObserverAsync(anyConnectionServiceObserver)
        // Clears any value left from an earlier run, so a stale connection result is never
        // reported before fresh callbacks arrive.
        connectedSides = null

        observersRegistered = true
    }

    private fun unregisterObservers() {
        if (!observersRegistered) {
            return
        }

        applicationStateProvider.unregisterObserver(applicationStateObserver)

        bluetoothAdapterService.unregisterObserver(onStateChanged)

        connectionService.unregisterHiConnectionObserverAsync(anyConnectionServiceObserver)

        observersRegistered = false
    }

    /**
     * Observers are detached before finish, so app-state, Bluetooth and connection callbacks stop
     * feeding events into this run once it ends.
     */
    private fun finishWorkflow() {
        unregisterObservers()
        finish()
    }

    /**
     * Central dispatcher. Every input source funnels through here, and only PairingWorkflowState
     * decides the transitions; this method only executes the resulting commands.
     */
    private fun executeEvent(event: Event) {
        if (!::workflowState.isInitialized) {
            platformLogger.log(
                LogLevel.DEBUGGING,
                "PairingWorkflowManager: PairingWorkflowStateis not initialized!!! Call of \"executeEvent\" function was interrupted!!!"
            )
            return
        }
        platformLogger.log(
            LogLevel.DEBUGGING,
            "PairingWorkflowManager: executeEvent($event) at state: ${workflowState.state}"
        )
        // The commands run one after another in the order returned. A command such as
        // FinishWorkflow takes effect before any commands that follow it.
        val commands = workflowState.handleEvent(event)
        platformLogger.log(
            LogLevel.DEBUGGING,
            "PairingWorkflowManager: received commands: $commands"
        )

        for (command in commands) {
            when (command) {
                is Command.UpdateScreen -> {
                    updateScreen(command.delaySeconds, command.navigationDirection)
                }
                Command.StartDiscovery -> {
                    startDiscovery()
                }
                is Command.StopDiscovery -> {
                    stopDiscovery()
                }
                is Command.HighlightDevicesSet -> {
                    notifyHighlightDevicesObservers(command.deviceHandleId)
                }
                is Command.ReloadDiscoveredDevices -> {
                    // The current discovered-device collection is read at the moment the command
                    // runs, not when the event happened.
                    notifyReloadDevicesObservers(discoveryService.discoveredDevices)
                }
                is Command.PairDevicesSet -> {
                    pairingService.pair(command.devicesInfo)
                }
                is Command.UpdatePairingStatus -> {
                    notifyPairingObservers(command.pairingState)
                }
                Command.FinalizePairing -> {
                    // Pairing ends here, having succeeded or failed
                    workflowService.hasPairedDevices = workflowState.state == State.PairingSuccessful
                    pairingService.finalizePairing()
                }
                is Command.ClearExistingPairings -> {
                    // The completion callback is empty here, so the removal result does not feed
                    // back into the state machine.
                    pairingService.removePreviousPairings { }
                }
                Command.StartEnableBluetoothWorkflow -> {
                    super.requestSubWorkflow(SubWorkflowType.ENABLE_BLUETOOTH_WORKFLOW,
                        true,
                        NavigationDirection.BACKWARDS)
                }
                Command.FinishWorkflow -> {
                    platformLogger.log(
                        LogLevel.DEBUGGING,
                        "PairingWorkflowManager: executeEvent at FinishWorkflow command "
                    )
                    finishWorkflow()
                }
                Command.ShowPreviousWorkflow -> {
                    showPreviousWorkflow()
                }
            }
        }
    }

    val isFinished: Boolean
        get() {
            // False both before the first start and in any state other than Finalized.
            return (::workflowState.isInitialized) && (workflowState.state == State.Finalized)
        }

    fun onNextButtonClick() {
        executeEvent(Event.NextButtonClicked)
    }

    fun onPreviousButtonClick() {
        executeEvent(Event.PreviousButtonClicked)
    }


    fun onRetryButtonClick() {
        executeEvent(Event.RetryButtonClicked)
    }

    /**
     * Returns null while the state is still undetermined, otherwise the set of connected sides,
     * which may be NOT_SET.
     */
    private fun toConnectedSides(
        leftConnectionState: ConnectionState?,
        rightConnectionState: ConnectionState?
    ): Sides? {
        var sides = Sides.NOT_SET
        val connectionStateCollection = SideCollection(leftConnectionState, rightConnectionState)

        for (side in Side.values()) {
            if (connectionStateCollection.getSideItem(side) == ConnectionState.CONNECTED) {
                // Sides are combined with or, so two connected sides produce a value holding both.
                sides = sides or side
            }
        }

        // Examples: left CONNECTED and right CONNECTING returns the left side, because a connected
        // side wins. Left DISCONNECTED and right CONNECTING returns null. Left DISCONNECTED and
        // right null also returns null. Both DISCONNECTED returns NOT_SET.
        return if (sides.isNotSet() && (leftConnectionState == ConnectionState.CONNECTING || rightConnectionState == ConnectionState.CONNECTING || leftConnectionState == null || rightConnectionState == null)) {
            null
        } else {
            sides
        }
    }

    /**
     * Even an observer that is already registered immediately receives the current device list, so
     * a newly shown screen can fill itself without waiting for the next change.
     */
    fun addDiscoveryObserver(observer: DiscoveryEventObserver) {
        if (!discoveryEventObservers.contains(observer)) {
            discoveryEventObservers.add(observer)
        }

        notifyReloadDevicesObserver(observer, discoveryService.discoveredDevices)
    }

    fun removeDiscoveryObserver(observer: DiscoveryEventObserver): Boolean {
        // removeIf with equals removes every equal entry. The result tells whether anything was
        // removed.
        return discoveryEventObservers.removeIf { it.equals(observer) }
    }

    val allDiscoveredDevices: Collection<FittingDevicesInfo>
        get() {
            return discoveryService.discoveredDevices
        }

    /**
     * The callbacks are reassigned on every discovery start, replacing earlier lambdas instead of
     * adding to them.
     */
    private fun initializeDiscoveryServiceCallbacks() {
        discoveryService.onDeviceButtonPushedCallback = { deviceHandleId ->
            executeEvent(Event.DeviceButtonPushed(deviceHandleId))
        }

        // Passes only the new device count; the list itself is read later by
        // ReloadDiscoveredDevices.
        discoveryService.onDevicesChanged = {
            executeEvent(Event.DiscoveredDevicesListChanged(discoveryService.discoveredDevices.size))
        }

        discoveryService.onEmptyDevicesList = {
            executeEvent(Event.AllDiscoveredDevicesDisappeared)
        }

        // Errors are only logged and do not reach the state machine. A null error logs a null
        // message.
        discoveryService.onErrorReceived = {
            platformLogger.log(LogLevel.ERROR, it?.name)
        }
    }

    private fun startDiscovery() {
        initializeDiscoveryServiceCallbacks()

        discoveryService.startDiscovery()
    }

    private fun stopDiscovery() {
        discoveryService.stopDiscovery()
    }

    private fun notifyHighlightDevicesObservers(deviceHandleId: Int) {
        discoveryEventObservers.forEach {
            it.onHighlightDevicesSet(deviceHandleId)
        }
    }

    private fun notifyReloadDevicesObservers(devices: Collection<FittingDevicesInfo>) {
        discoveryEventObservers.forEach {
            notifyReloadDevicesObserver(it, devices)
        }
    }

    private fun notifyReloadDevicesObserver(
        observer: DiscoveryEventObserver,
        devices: Collection<FittingDevicesInfo>
    ) {
        observer.onReloadDiscoveredDevices(devices)
    }

    /**
     * The pairing result callback is installed before the event, so results from the
     * PairDevicesSet command that may follow can come back into executeEvent.
     */
    fun pair(deviceInfo: FittingDevicesInfo) {
        initializePairingServiceCallbacks()

        executeEvent(Event.DevicesSetSelected(deviceInfo))
    }

    fun addPairingObserver(observer: PairingEventObserver) {
        if (!pairingEventObservers.contains(observer)) {
            pairingEventObservers.add(observer)
        }

        // If no pairing state exists yet, the observer is still added but is not notified; the
        // elvis return skips only the notification.
        notifyPairingObserver(observer, pairingService.currentPairingState ?: return)
    }

    fun removePairingObserver(observer: PairingEventObserver) {
        pairingEventObservers.removeIf { it.equals(observer) }
    }

    fun removePreviousPairings(onPairedDevicesRemoved: (Boolean) -> Unit) {
        // Passes the caller's callback straight through, unlike the ClearExistingPairings command,
        // which supplies an empty one.
        pairingService.removePreviousPairings(onPairedDevicesRemoved)
    }

    fun getPairingDevices(): FittingDevicesInfo {
        return pairingService.currentPairingDevices
    }

    /**
     * When the app is not in the foreground the event is dropped rather than queued, so nothing
     * advances past the connected screen from the background.
     */
    fun onConnectedScreenFinished() {
        if (applicationStateProvider.applicationState == ApplicationState.FOREGROUND) {
            executeEvent(Event.ConnectedScreenFinished)
        }
    }

    /**
     * Replaces any earlier result callback, so only the latest pairing attempt reports into
     * executeEvent.
     */
    private fun initializePairingServiceCallbacks() {
        pairingService.setOnPairingResult {
            executeEvent(Event.PairingStateReceived(it))
        }
    }

    private fun notifyPairingObservers(pairingState: SideCollection<DevicePairingState>) {
        pairingEventObservers.forEach {
            notifyPairingObserver(it, pairingState)
        }
    }

    private fun notifyPairingObserver(
        observer: PairingEventObserver,
        pairingState: SideCollection<DevicePairingState>
    ) {
        observer.onPairingResult(pairingState)
    }

    /**
     * Holds the manager so it can call its private executeEvent. A null application state is
     * ignored, and both BACKGROUND and INACTIVE count as being in the background.
     */
    private class ApplicationStateObserverImpl(private val parent: PairingWorkflowManager) :
        ApplicationStateObserver() {
        override fun onApplicationStateChanged(applicationState: ApplicationState?) {
            ThreadHelper.postOnMainThread {
                if (applicationState == null) {
                    return@postOnMainThread
                }

                when (applicationState) {
                    ApplicationState.BACKGROUND, ApplicationState.INACTIVE -> {
                        parent.executeEvent(Event.AppInBackground)
                    }
                    ApplicationState.FOREGROUND -> {
                        parent.executeEvent(Event.AppInForeground)
                    }
                }
            }
        }
    }

}
