/*
 * Stand-in for the native core's workflow services (what CommonTypeProvider's native getters give
 * the onboarding workflows): the Bluetooth adapter, done with the core's adapter service, and
 * discovery and pairing, done with the SDK's discovery and pairing services (which run on the
 * simulated hearing devices and keep the paired devices that the application layer reads).
 * Discovery groups the two sides of one binaural system into one set, as the core tells them; a
 * device's handle is the index of its set in the list last reported. Pairing pairs the devices of
 * a set one after the other and reports each side's state on every change.
 */
package com.galvemex.mobileapps.requiredinterface

import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.or
import com.galvemex.mobileapps.hdpairingservices.DiscoveryError
import com.galvemex.mobileapps.hdpairingservices.FittingDeviceInfo
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.hdpairingservices.PairingErrorCode
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.DevicePairingState
import com.galvemex.mobilecore.BluetoothAdapterService
import com.galvemex.mobilecore.DeviceDiscoveryService
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import com.galvemex.mobilesdk.services.discovery.DiscoveryFailureReason
import com.galvemex.mobilesdk.services.discovery.DiscoveryService
import com.galvemex.mobilesdk.services.pairing.PairingService
import com.galvemex.mobilecore.PairingService.PairingFailedReason as CorePairingFailedReason

class CoreBluetoothAdapterWorkflowService(private val adapter: BluetoothAdapterService) : BluetoothAdapterWorkflowServiceAsync() {
    private val links = HashMap<Observer, BluetoothAdapterService.Observer>()

    override fun registerObserverAsync(observer: Observer) {
        val link = object : BluetoothAdapterService.Observer {
            override fun onBluetoothAdapterStateChanged(isEnabled: Boolean) = observer.onEnabledStateChanged(isEnabled)
        }
        synchronized(links) { links[observer] = link }
        adapter.registerObserver(link)
        observer.onEnabledStateChanged(adapter.isEnabled)
    }

    override fun unregisterObserverAsync(observer: Observer) {
        synchronized(links) { links.remove(observer) }?.let(adapter::unregisterObserver)
    }
}

class CoreDiscoveryWorkflowService(
    private val discovery: DiscoveryService,
    private val coreDiscovery: DeviceDiscoveryService,
) : DiscoveryWorkflowServiceAsync() {
    private val devices = LinkedHashSet<DiscoveredDevice>()
    private var sets = listOf<Pair<FittingDevicesInfo, List<DiscoveredDevice>>>()
    private var observer: Observer? = null

    /** The discovered devices of a set last reported */
    fun devicesOf(set: FittingDevicesInfo): List<DiscoveredDevice> =
        synchronized(this) { sets.firstOrNull { it.first == set }?.second.orEmpty() }

    private fun onEvent(event: DiscoveryEvent) {
        when (event) {
            is DiscoveryEvent.DeviceDiscovered -> report { devices.add(event.device) }
            is DiscoveryEvent.DeviceDisappeared -> report { event.device?.let(devices::remove) }
            is DiscoveryEvent.DeviceButtonPressed -> {
                val handle = synchronized(this) { sets.indexOfFirst { event.device in it.second } }
                if (handle >= 0) observer?.onDeviceButtonPushed(handle)
            }
            // Devices the SDK can't pair with are not offered
            is DiscoveryEvent.DeviceDiscoveredWithError -> {}
        }
    }

    override fun startDiscoveryAsync(observer: Observer) {
        synchronized(this) {
            this.observer = observer
            devices.clear()
            sets = listOf()
        }
        discovery.start(::onEvent) { result ->
            val failure = (result as? AsyncResult.Failure)?.error as? SMError.DiscoveryFailure ?: return@start
            observer.onError(
                if (failure.reason == DiscoveryFailureReason.BluetoothAdapterTurnedOff) DiscoveryError.BLUETOOTH_UNAVAILABLE else DiscoveryError.SCAN_FAILED
            )
        }
    }

    override fun stopDiscoveryAsync() {
        discovery.stop { }
    }

    private fun report(change: () -> Unit) {
        val reported = synchronized(this) {
            change()
            val left = devices.toMutableList()
            val grouped = mutableListOf<List<DiscoveredDevice>>()
            while (left.isNotEmpty()) {
                val first = left.removeAt(0)
                val partner = left.firstOrNull { coreDiscovery.isBinauralSystem(first.coreDevice, it.coreDevice) }
                partner?.let(left::remove)
                grouped += listOfNotNull(first, partner)
            }
            sets = grouped.map { group -> toFittingDevicesInfo(group) to group }
            sets.map { it.first }
        }
        observer?.onDevicesChanged(reported)
    }

    private fun toFittingDevicesInfo(group: List<DiscoveredDevice>): FittingDevicesInfo {
        val infos = group.map { FittingDeviceInfo(it.side.toSide(), it.bluetoothName) }
        return FittingDevicesInfo(infos.fold(Sides.NOT_SET) { sides, info -> sides or info.side!! }, infos)
    }
}

class CorePairingWorkflowService(
    private val pairing: PairingService,
    private val discovery: CoreDiscoveryWorkflowService,
) : PairingWorkflowServiceAsync() {

    override fun pairAsync(devices: FittingDevicesInfo, receiver: PairingStateReceiver) {
        val queue = ArrayDeque(discovery.devicesOf(devices))
        val state = SideCollection<DevicePairingState>()
        queue.forEach { state.setSideItem(it.side.toSide(), DevicePairingState.Pairing) }
        receiver.onPairingStateChanged(copyOf(state))

        fun pairNext() {
            val device = queue.removeFirstOrNull() ?: return
            pairing.pair(setOf(device)) { result ->
                val failure = (result as? AsyncResult.Failure)?.error
                state.setSideItem(
                    device.side.toSide(),
                    if (failure == null) DevicePairingState.PairedSuccessfully else DevicePairingState.PairingFailed(failure.toErrorCode())
                )
                receiver.onPairingStateChanged(copyOf(state))
                pairNext()
            }
        }
        pairNext()
    }

    /** The SDK keeps the paired devices; the session has nothing more to end */
    override fun finalizePairingAsync() {}

    override fun removePreviousPairingsAsync(receiver: RemovalReceiver) {
        pairing.removeAllPairedDevices(removeRemoteControlData = true) { result ->
            receiver.onPairingsRemoved(result is AsyncResult.Success)
        }
    }

    private fun copyOf(state: SideCollection<DevicePairingState>) =
        SideCollection(state.getSideItem(Side.LEFT), state.getSideItem(Side.RIGHT))

    private fun SMError.toErrorCode() = when ((this as? SMError.PairingFailure)?.reason) {
        CorePairingFailedReason.Aborted.name -> PairingErrorCode.ABORTED
        CorePairingFailedReason.ConnectionFailed.name -> PairingErrorCode.CONNECTION_FAILED
        CorePairingFailedReason.OperationTimeout.name -> PairingErrorCode.OPERATION_TIMEOUT
        CorePairingFailedReason.RemoteNotPairable.name -> PairingErrorCode.REMOTE_NOT_PAIRABLE
        CorePairingFailedReason.RemotePairingLost.name -> PairingErrorCode.REMOTE_PAIRING_LOST
        else -> PairingErrorCode.UNKNOWN
    }
}

private fun com.galvemex.mobilesdk.common.Side.toSide() =
    if (this == com.galvemex.mobilesdk.common.Side.LEFT) Side.LEFT else Side.RIGHT
