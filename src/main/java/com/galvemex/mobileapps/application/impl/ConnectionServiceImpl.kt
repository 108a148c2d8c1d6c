/*
 * ConnectionService over the paired devices and the device states of a device service (the remote
 * control's, which connects the devices while it is started). Per side: NOT_PAIRED without a
 * paired device of that side, CONNECTED when the service runs on it or the device's link is up (a
 * service that starts again on a link that another service holds reads its values first),
 * CONNECTING while it starts, DISCONNECTED otherwise. The paired sides are the available sides.
 * No source tells of communication errors here, so each side reports NONE from the connection.
 * connectAsync keeps the service started until a device runs, or CONNECT_TIMEOUT_MS has passed. The
 * adapter's state follows the core's adapter service (UNKNOWN on a phone without Bluetooth).
 */
package com.galvemex.mobileapps.application.impl

import android.bluetooth.BluetoothAdapter
import com.galvemex.mobileapps.application.AvailableSidesObserver
import com.galvemex.mobileapps.application.BluetoothAdapterState
import com.galvemex.mobileapps.application.BluetoothAdapterStateObserver
import com.galvemex.mobileapps.application.CommunicationError
import com.galvemex.mobileapps.application.CommunicationErrorDescriptor
import com.galvemex.mobileapps.application.CommunicationErrorDescriptorActionSideCollection
import com.galvemex.mobileapps.application.CommunicationErrorObserver
import com.galvemex.mobileapps.application.CommunicationErrorSource
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.HiConnectionObserver
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.or
import com.galvemex.mobilecore.BluetoothAdapterService
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.DeviceState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import com.galvemex.mobileapps.audiologicalcore.Side as AppSide

/**
 * Each hub below collects its flow separately while it has observers, so the combine of paired
 * devices and device states runs once per hub in use. All hub work and every register call run on
 * the single thread of serviceScope.
 */
class ConnectionServiceImpl(
    private val pairingManager: PairingManager,
    private val devicesManager: RemoteControlManager,
) : ConnectionService() {
    /** The connection state of the left and the right side */
    internal data class SideStates(val left: ConnectionState, val right: ConnectionState) {
        /**
         * True when at least one side is paired but not connected (&& binds before ||). Left
         * CONNECTED with right DISCONNECTED gives true. Left CONNECTED with right NOT_PAIRED gives
         * false, and two NOT_PAIRED sides also give false.
         */
        val connectCanExecute get() = left != ConnectionState.CONNECTED && left != ConnectionState.NOT_PAIRED ||
            right != ConnectionState.CONNECTED && right != ConnectionState.NOT_PAIRED
        /**
         * Ors each side that is not NOT_PAIRED into Sides.NOT_SET. Left CONNECTING with right
         * NOT_PAIRED yields NOT_SET or LEFT, and two NOT_PAIRED sides leave NOT_SET.
         */
        val pairedSides get() = listOf(left to AppSide.LEFT, right to AppSide.RIGHT)
            .filter { it.first != ConnectionState.NOT_PAIRED }
            .fold(Sides.NOT_SET) { sides, (_, side) -> sides or side }
    }

    private val scope = serviceScope("ConnectionService")

    /**
     * combine emits nothing until both pairedDevices and deviceStates have emitted once.
     * distinctUntilChanged compares the data class, so an input change that leaves both sides as
     * they were tells no one. isLinked is sampled only when one of the two flows emits.
     */
    private val states: Flow<SideStates> =
        combine(pairingManager.pairedDevices, devicesManager.deviceStates) { paired, deviceStates ->
            SideStates(stateOf(Side.LEFT, paired, deviceStates), stateOf(Side.RIGHT, paired, deviceStates))
        }.distinctUntilChanged()

    private val connectionObservers = ObserverHub<HiConnectionObserver, SideStates>(scope, states) { observer, s ->
        observer.onConnectionStateChanged(s.left, s.right, s.connectCanExecute)
    }

    private val availableSidesObservers = ObserverHub<AvailableSidesObserver, Sides>(
        scope, states.map { it.pairedSides }.distinctUntilChanged(),
    ) { observer, sides -> observer.onAvailableSidesChanged(sides) }

    /**
     * Ignores the state and puts the same NONE descriptor in all three slots, so observers get an
     * all-NONE collection on registering and again on each connection change.
     */
    private val communicationErrorObservers = ObserverHub<CommunicationErrorObserver, SideStates>(scope, states) { observer, _ ->
        val none = CommunicationErrorDescriptor(CommunicationErrorSource.CONNECTION, CommunicationError.NONE)
        observer.onCommunicationErrorChanged(CommunicationErrorDescriptorActionSideCollection(none, none, none))
    }

    /** The core's adapter state, followed while an observer is registered */
    private val adapterStates: Flow<BluetoothAdapterState> = callbackFlow {
        // The block runs each time a collection starts, that is whenever adapterStateObservers
        // gains its first observer after having stopped.
        val adapterService = MobileCoreController.sharedInstance.bluetoothAdapterService
        val link = object : BluetoothAdapterService.Observer {
            override fun onBluetoothAdapterStateChanged(isEnabled: Boolean) {
                trySend(isEnabled)
            }
        }
        // The observer is registered before isEnabled is read, so a change in between is not lost.
        // A value that is sent twice this way is dropped by distinctUntilChanged. trySend does not
        // suspend inside the callback.
        adapterService.registerObserver(link)
        send(adapterService.isEnabled)
        // Holds the flow open until the hub cancels its collection, then removes the observer from
        // the core service.
        awaitClose { adapterService.unregisterObserver(link) }
    }.map { enabled ->
        when {
            // This check is made on every value, before enabled is looked at. Without a default
            // adapter every value maps to UNKNOWN, and that is told only once.
            BluetoothAdapter.getDefaultAdapter() == null -> BluetoothAdapterState.UNKNOWN
            enabled -> BluetoothAdapterState.ENABLED
            else -> BluetoothAdapterState.DISABLED
        }
    }.distinctUntilChanged()

    private val adapterStateObservers = ObserverHub<BluetoothAdapterStateObserver, BluetoothAdapterState>(scope, adapterStates) { observer, state ->
        observer.onBluetoothAdapterStateChanged(state)
    }

    /**
     * Example: a paired LEFT key that is STARTING and not linked gives CONNECTING. A paired key
     * that is absent from deviceStates and not linked gives DISCONNECTED. No RIGHT key gives
     * NOT_PAIRED. When two keys share a side, the first in the set's iteration order wins.
     */
    private fun stateOf(side: Side, paired: Set<DeviceKey>, deviceStates: Map<DeviceKey, DeviceState>): ConnectionState {
        val device = paired.firstOrNull { it.side == side } ?: return ConnectionState.NOT_PAIRED
        val state = deviceStates[device]
        return when {
            // isLinked runs only when the state is not RUNNING, because || stops early.
            state == DeviceState.RUNNING || isLinked(device) -> ConnectionState.CONNECTED
            state == DeviceState.STARTING -> ConnectionState.CONNECTING
            else -> ConnectionState.DISCONNECTED
        }
    }

    /**
     * Matches by serial number alone, against the core pairing service's list as fetched on each
     * call.
     */
    private fun isLinked(device: DeviceKey) = MobileCoreController.sharedInstance.pairingService.getPairedDevices()
        .any { it.descriptor.serialNumber == device.serialNumber && it.isConnected }

    /**
     * Each register or unregister call returns at once. The work is queued on the service thread,
     * so the calls take effect in the order they were made.
     */
    override fun registerHiConnectionObserverAsync(observer: HiConnectionObserver) {
        scope.launch { connectionObservers.register(observer) }
    }

    override fun unregisterHiConnectionObserverAsync(observer: HiConnectionObserver) {
        scope.launch { connectionObservers.unregister(observer) }
    }

    override fun registerAvailableSidesObserverAsync(observer: AvailableSidesObserver) {
        scope.launch { availableSidesObservers.register(observer) }
    }

    override fun unregisterAvailableSidesObserverAsync(observer: AvailableSidesObserver) {
        scope.launch { availableSidesObservers.unregister(observer) }
    }

    override fun registerBluetoothAdapterStateObserverAsync(observer: BluetoothAdapterStateObserver) {
        scope.launch { adapterStateObservers.register(observer) }
    }

    override fun unregisterBluetoothAdapterStateObserverAsync(observer: BluetoothAdapterStateObserver) {
        scope.launch { adapterStateObservers.unregister(observer) }
    }

    override fun registerCommunicationErrorObserverAsync(observer: CommunicationErrorObserver) {
        scope.launch { communicationErrorObservers.register(observer) }
    }

    override fun unregisterCommunicationErrorObserverAsync(observer: CommunicationErrorObserver) {
        scope.launch { communicationErrorObservers.unregister(observer) }
    }

    /**
     * Collecting deviceStates holds the device service started. first ends the wait at the first
     * map with any RUNNING device, and withTimeoutOrNull ends it after CONNECT_TIMEOUT_MS. Either
     * result is dropped, so the caller learns neither, and an empty map never matches.
     */
    override fun connectAsync() {
        scope.launch {
            withTimeoutOrNull(CONNECT_TIMEOUT_MS) {
                devicesManager.deviceStates.first { states -> states.values.any { it == DeviceState.RUNNING } }
            }
        }
    }

    companion object {
        const val CONNECT_TIMEOUT_MS = 30_000L
    }
}
