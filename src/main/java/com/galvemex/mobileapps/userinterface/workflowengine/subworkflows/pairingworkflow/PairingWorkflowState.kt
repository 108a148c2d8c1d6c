/*
 * Runs a device pairing workflow as a state machine: handleEvent picks a handler by the current
 * state, and that handler may move to a new state and returns an ordered list of commands for the
 * caller to carry out. The normal path goes from Initialization through PairingInstructions,
 * Searching, DisplayDiscoveredDevices and Pairing to PairingSuccessful, then ends in Finalized,
 * which ignores all further events. getPairingCommands is shared by the discovered-devices and
 * pairing handlers and changes state itself on success or failure. In most states, Bluetooth being
 * switched off sends the machine back to Initialization and asks for the enable-Bluetooth
 * workflow.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow

import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.userinterface.workflowengine.StateType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.DevicePairingState
import kotlin.time.Duration

/**
 * pairingCompleteScreenDelay is used only when pairing succeeds, and it is passed on in whole
 * seconds, so 2.9 seconds becomes a delay of 2.
 */
class PairingWorkflowState(val pairingCompleteScreenDelay: Duration) :
    StateType<PairingWorkflowState.Event, PairingWorkflowState.Command> {

    /**
     * Inputs from the UI, app lifecycle, discovery and pairing layers; each state handler reacts
     * to its own subset and returns an empty list for the rest.
     */
    sealed class Event {
        object WorkflowStarted : Event()
        object AppInForeground : Event()
        object AppInBackground : Event()

        // navigation buttons
        object NextButtonClicked : Event()
        object PreviousButtonClicked : Event()

        // scan screen events
        object AllDiscoveredDevicesDisappeared : Event()
        /**
         * count is only acted on when it is above zero in Searching; in DisplayDiscoveredDevices,
         * zero also moves back to Searching, and negative values are ignored.
         */
        class DiscoveredDevicesListChanged(val count: Int) : Event()
        class DeviceButtonPushed(val deviceHandleId: Int) : Event()

        class DevicesSetSelected(val devicesInfo: FittingDevicesInfo) : Event()

        // pairing screen events
        class PairingStateReceived(val pairingState: SideCollection<DevicePairingState>) : Event()
        object PairingWindowExceeded : Event()

        // Failed pairing events
        object RetryButtonClicked : Event()

        // notifies that the connected screen has finished
        object ConnectedScreenFinished : Event()

        // bluetooth events
        class BluetoothStateChanged(val enabled: Boolean) : Event()
    }

    /**
     * Outputs are returned in the order the caller should run them, for example a screen update
     * before discovery is started.
     */
    sealed class Command {
        object ShowPreviousWorkflow : Command()
        /**
         * delaySeconds is 0 for every transition except the success screen, which uses the
         * configured delay.
         */
        class UpdateScreen(
            val delaySeconds: Int,
            val navigationDirection: NavigationDirection
        ) : Command()

        class HighlightDevicesSet(val deviceHandleId: Int) : Command()

        object FinishWorkflow : Command()

        object ClearExistingPairings : Command()
        class PairDevicesSet(val devicesInfo: FittingDevicesInfo) : Command()
        class UpdatePairingStatus(val pairingState: SideCollection<DevicePairingState>) :
            Command()

        object FinalizePairing : Command()

        object StartDiscovery : Command()
        object StopDiscovery : Command()
        object ReloadDiscoveredDevices : Command()
        object StartEnableBluetoothWorkflow : Command()
    }

    /**
     * Singleton states are matched by equality, while Pairing is a class because it carries the
     * latest pairing snapshot.
     */
    sealed class State {
        object Initialization : State()
        object PairingInstructions : State()
        object Searching : State()
        object DisplayDiscoveredDevices : State()
        /**
         * A fresh Pairing with a null snapshot is created each time pairing starts, so no state
         * from an earlier attempt carries over.
         */
        class Pairing(
            var pairingState: SideCollection<DevicePairingState>? = null
        ) : State()

        object PairingSuccessful : State()
        object ConnectionLost : State()
        object Finalized : State()
    }

    /**
     * Only the handlers below assign state, so callers can read it but must drive every change
     * through handleEvent.
     */
    var state: State = State.Initialization
        private set

    /**
     * The when is exhaustive over the sealed State; Finalized is terminal and always yields no
     * commands.
     */
    override fun handleEvent(event: Event): Collection<Command> = when (state) {
        State.Initialization -> handleEventInInitialization(event)
        State.PairingInstructions -> handleEventInPairingInstructionState(event)
        State.Searching -> handleEventInSearchingState(event)
        State.DisplayDiscoveredDevices -> handleEventInDiscoveredDevicesState(event)
        is State.Pairing -> handleEventInPairingState(event)
        State.ConnectionLost -> handleEventInConnectionLostState(event)
        State.PairingSuccessful -> handlePairingSuccessfulEvent(event)
        State.Finalized -> listOf()
    }

    private fun handlePairingSuccessfulEvent(event: Event):
            Collection<Command> =
        if (event == Event.ConnectedScreenFinished || event == Event.AppInForeground) {
            state = State.Finalized
            listOf(Command.FinishWorkflow)
        } else {
            listOf()
        }

    private fun handleEventInInitialization(event: Event): Collection<Command> =
        if (event is Event.WorkflowStarted) {
            state = State.PairingInstructions
            listOf(Command.UpdateScreen(0, NavigationDirection.FORWARD))
        } else {
            listOf()
        }

    private fun handleEventInPairingInstructionState(event: Event): Collection<Command> =
        when (event) {
            is Event.NextButtonClicked -> {
                // Existing pairings are cleared before discovery starts, so the search begins
                // without earlier pairings.
                state = State.Searching
                listOf(
                    Command.UpdateScreen(0, NavigationDirection.FORWARD),
                    Command.ClearExistingPairings,
                    Command.StartDiscovery
                )
            }

            is Event.PreviousButtonClicked -> {
                state = State.Initialization
                listOf(
                    Command.ShowPreviousWorkflow,
                    Command.StopDiscovery // stop discovery if it was started
                )
            }

            is Event.BluetoothStateChanged -> {
                if (event.enabled) {
                    listOf()
                } else {
                    // Once Bluetooth is enabled, a new WorkflowStarted event is needed to leave
                    // Initialization and show the instructions again.
                    state = State.Initialization
                    listOf(Command.StartEnableBluetoothWorkflow)
                }
            }
            else -> listOf()
        }

    private fun handleEventInSearchingState(event: Event): Collection<Command> =
        when (event) {
            is Event.DiscoveredDevicesListChanged -> {
                // A zero or negative count keeps the machine searching with no commands.
                if (event.count > 0) {
                    state = State.DisplayDiscoveredDevices
                    listOf(
                        Command.UpdateScreen(0, NavigationDirection.FORWARD),
                        Command.ReloadDiscoveredDevices
                    )
                } else {
                    listOf()
                }
            }

            is Event.PreviousButtonClicked -> {
                state = State.PairingInstructions
                listOf(
                    Command.UpdateScreen(0, NavigationDirection.BACKWARDS),
                    Command.StopDiscovery
                )
            }

            is Event.AppInBackground -> listOf(Command.StopDiscovery)

            is Event.AppInForeground ->
                listOf(Command.StartDiscovery, Command.ReloadDiscoveredDevices)

            is Event.DevicesSetSelected -> {
                // DevicesSetSelected is accepted here as well as in the discovered-devices state,
                // so pairing can start straight from the search screen.
                state = State.Pairing()
                listOf(
                    Command.UpdateScreen(0, NavigationDirection.FORWARD),
                    Command.StopDiscovery,
                    Command.PairDevicesSet(event.devicesInfo)
                )
            }

            is Event.BluetoothStateChanged -> {
                if (event.enabled) {
                    listOf()
                } else {
                    state = State.Initialization
                    listOf(Command.StopDiscovery, Command.StartEnableBluetoothWorkflow)
                }
            }

            is Event.PairingStateReceived ->
                listOf(Command.ClearExistingPairings)

            is Event.PairingWindowExceeded -> {
                // A timed-out pairing window stops discovery and moves to ConnectionLost, where
                // Retry or Next decides what happens next.
                state = State.ConnectionLost
                listOf(
                    Command.StopDiscovery,
                    Command.UpdateScreen(0, NavigationDirection.BACKWARDS)
                )
            }

            else -> listOf()
        }

    private fun handleEventInDiscoveredDevicesState(event: Event): Collection<Command> =
        when (event) {
            is Event.AppInBackground -> {
                // In the background, discovery stops and the screen falls back to searching; on
                // return to the foreground, discovery restarts and a positive count moves forward
                // again.
                state = State.Searching
                listOf(
                    Command.StopDiscovery,
                    Command.UpdateScreen(0, NavigationDirection.BACKWARDS)
                )
            }
            is Event.AppInForeground ->
                listOf(Command.StartDiscovery, Command.ReloadDiscoveredDevices)

            is Event.DiscoveredDevicesListChanged -> {
                when {
                    event.count > 0 -> listOf(Command.ReloadDiscoveredDevices) // update list
                    // An empty list moves back to Searching with a FORWARD direction, while
                    // AllDiscoveredDevicesDisappeared makes the same move with BACKWARDS.
                    event.count == 0 -> {
                        state = State.Searching
                        listOf(Command.UpdateScreen(0, NavigationDirection.FORWARD))
                    }
                    else -> listOf() // n<0 => ignore
                }
            }
            is Event.PreviousButtonClicked -> {
                state = State.PairingInstructions
                listOf(
                    Command.StopDiscovery,
                    Command.UpdateScreen(0, NavigationDirection.BACKWARDS)
                )
            }

            is Event.AllDiscoveredDevicesDisappeared -> {
                state = State.Searching
                listOf(
                    Command.UpdateScreen(0, NavigationDirection.BACKWARDS)
                )
            }

            is Event.DeviceButtonPushed -> listOf(Command.HighlightDevicesSet(event.deviceHandleId))

            is Event.DevicesSetSelected -> {
                // The order of commands matches the Searching handler: show the pairing screen,
                // stop discovery, then pair the chosen set.
                state = State.Pairing()
                listOf(
                    Command.UpdateScreen(0, NavigationDirection.FORWARD),
                    Command.StopDiscovery,
                    Command.PairDevicesSet(event.devicesInfo)
                )
            }

            is Event.BluetoothStateChanged ->
                if (event.enabled) {
                    listOf()
                } else {
                    state = State.Initialization
                    listOf(Command.StopDiscovery, Command.StartEnableBluetoothWorkflow)
                }

            is Event.PairingStateReceived -> getPairingCommands(event.pairingState)

            else -> listOf()
        }

    private fun handleEventInPairingState(event: Event): Collection<Command> = when (event) {
        is Event.PairingStateReceived -> {
            // The new snapshot is stored before getPairingCommands runs, because that call may
            // overwrite state with PairingSuccessful or ConnectionLost; in the reverse order, the
            // success or failure transition would be lost.
            state = State.Pairing(event.pairingState)
            getPairingCommands(event.pairingState)
        }

        is Event.AppInForeground -> {
            (state as State.Pairing).pairingState?.let {
                // On return to the foreground, the last stored snapshot is replayed through
                // getPairingCommands; if no snapshot has arrived yet, the elvis gives an empty
                // list.
                getPairingCommands(it)
            } ?: listOf()
        }

        is Event.BluetoothStateChanged -> {
            if (event.enabled) {
                listOf()
            } else {
                state = State.Initialization
                listOf(Command.StopDiscovery, Command.StartEnableBluetoothWorkflow)
            }
        }

        else -> listOf()
    }

    // state changed inside method and command
    private fun getPairingCommands(
        pairingState: SideCollection<DevicePairingState>
    ): Collection<Command> {
        // Sides without a state are dropped. If every side is null, the list is empty and all
        // returns true, so the first branch just publishes the status. For example, [Pairing,
        // PairedSuccessfully] reaches the mixed branch and publishes the status without a state
        // change, while [PairedSuccessfully, PairingFailed] reaches the failure branch. When this
        // is called from DisplayDiscoveredDevices, the still-pairing and mixed branches leave that
        // state unchanged.
        val pairingStateList = pairingState.filterNotNull()
        return when {
            // still pairing
            pairingStateList.all { it is DevicePairingState.Pairing } -> listOf(
                Command.UpdatePairingStatus(pairingState)
            )

            // pairing succeeded
            pairingStateList.all { it is DevicePairingState.PairedSuccessfully } -> {
                // Both sides succeeded, so the status is published, the next screen is shown after
                // the configured delay, and pairing is finalized.
                state = State.PairingSuccessful
                listOf(
                    Command.UpdatePairingStatus(pairingState),
                    Command.UpdateScreen(
                        pairingCompleteScreenDelay.inWholeSeconds.toInt(),
                        NavigationDirection.FORWARD
                    ),
                    Command.FinalizePairing
                )
            }
            // some still pairing, the others not
            pairingStateList.any { it is DevicePairingState.Pairing } ->
                when {
                    // if some are still pairing and some failed, publish the status
                    pairingStateList.any { it is DevicePairingState.PairingFailed } ->
                        listOf(Command.UpdatePairingStatus(pairingState))

                    // if some paired successfully and some are still pairing, stay in pairing
                    pairingStateList.any { it is DevicePairingState.PairedSuccessfully } ->
                        listOf(Command.UpdatePairingStatus(pairingState))

                    // no pairing state change to publish
                    else -> listOf()
                }

            // one failed and none of the others are still pairing -> failure
            pairingStateList.any { it is DevicePairingState.PairingFailed } -> {
                // A failure with no side still pairing is final: the status is published, pairing
                // is finalized and the retry screen is reached through ConnectionLost.
                state = State.ConnectionLost
                listOf(
                    Command.UpdatePairingStatus(pairingState),
                    Command.UpdateScreen(0, NavigationDirection.FORWARD),
                    Command.FinalizePairing
                )
            }
            // stay in pairing
            else -> listOf()
        }
    }

    private fun handleEventInConnectionLostState(event: Event): Collection<Command> =
        when (event) {
            is Event.RetryButtonClicked -> {
                // Retry repeats the start of a search exactly as Next does from the instructions:
                // show the screen, clear pairings, start discovery.
                state = State.Searching
                listOf(
                    Command.UpdateScreen(0, NavigationDirection.FORWARD),
                    Command.ClearExistingPairings,
                    Command.StartDiscovery
                )
            }

            is Event.NextButtonClicked -> {
                // Next here gives up on pairing and finishes the workflow through the terminal
                // Finalized state.
                state = State.Finalized
                listOf(Command.FinishWorkflow)
            }

            else -> listOf()
        }
}
