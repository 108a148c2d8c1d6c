/*
 * Stand-in for the native core's workflow services (what CommonTypeProvider's native getters give
 * the onboarding workflows): the Bluetooth adapter, discovery and pairing, done with the core's
 * services of MobileCoreController (which run on the simulated hearing devices). Discovery groups
 * the two sides of one binaural system into one set; a device's handle is the index of its set in
 * the list last reported. Pairing pairs the devices of a set one after the other and reports each
 * side's state on every change.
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
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DeviceDiscoveryService
import com.galvemex.mobilecore.DiscoveredDevice
import com.galvemex.mobilecore.DiscoveryFailedReason
import com.galvemex.mobilecore.HDSide
import com.galvemex.mobilecore.PairingService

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

class CoreDiscoveryWorkflowService(private val discovery: DeviceDiscoveryService) : DiscoveryWorkflowServiceAsync() {
    private val devices = LinkedHashSet<DiscoveredDevice>()
    private var sets = listOf<Pair<FittingDevicesInfo, List<DiscoveredDevice>>>()
    private var observer: Observer? = null

    /** The discovered devices of a set last reported */
    fun devicesOf(set: FittingDevicesInfo): List<DiscoveredDevice> =
        synchronized(this) { sets.firstOrNull { it.first == set }?.second.orEmpty() }

    private val listener = object : DeviceDiscoveryService.DiscoveredDeviceListener {
        override fun onDeviceDiscovered(device: DiscoveredDevice) = report { devices.add(device) }
        override fun onDeviceDisappeared(device: DiscoveredDevice) = report { devices.remove(device) }
        override fun onDeviceButtonPressed(device: DiscoveredDevice) {
            val handle = synchronized(this@CoreDiscoveryWorkflowService) { sets.indexOfFirst { device in it.second } }
            if (handle >= 0) observer?.onDeviceButtonPushed(handle)
        }
    }

    private val stateObserver = object : DeviceDiscoveryService.DiscoveryStateObserver {
        override fun onDiscoveryStateChanged(isRunning: Boolean) {}
        override fun onDiscoveryFailed(reason: DiscoveryFailedReason) {
            observer?.onError(
                if (reason == DiscoveryFailedReason.BluetoothAdapterTurnedOff) DiscoveryError.BLUETOOTH_UNAVAILABLE else DiscoveryError.SCAN_FAILED
            )
        }
    }

    override fun startDiscoveryAsync(observer: Observer) {
        synchronized(this) {
            this.observer = observer
            devices.clear()
            sets = listOf()
        }
        discovery.registerObserver(stateObserver)
        discovery.start(listener)
    }

    override fun stopDiscoveryAsync() {
        discovery.stop()
        discovery.unregisterObserver(stateObserver)
    }

    private fun report(change: () -> Unit) {
        val reported = synchronized(this) {
            change()
            val left = devices.toMutableList()
            val grouped = mutableListOf<List<DiscoveredDevice>>()
            while (left.isNotEmpty()) {
                val first = left.removeAt(0)
                val partner = left.firstOrNull { discovery.isBinauralSystem(first, it) }
                partner?.let(left::remove)
                grouped += listOfNotNull(first, partner)
            }
            sets = grouped.map { group -> toFittingDevicesInfo(group) to group }
            sets.map { it.first }
        }
        observer?.onDevicesChanged(reported)
    }

    private fun toFittingDevicesInfo(group: List<DiscoveredDevice>): FittingDevicesInfo {
        val infos = group.map { FittingDeviceInfo(it.descriptor.fittingSide.toSide(), it.bluetoothName) }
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
        queue.forEach { state.setSideItem(it.descriptor.fittingSide.toSide(), DevicePairingState.Pairing) }
        receiver.onPairingStateChanged(copyOf(state))

        fun pairNext() {
            val device = queue.removeFirstOrNull() ?: return
            val side = device.descriptor.fittingSide.toSide()
            pairing.startPairing(device, object : PairingService.PairingListener {
                override fun onPairingSuccess(device: Device) = done(DevicePairingState.PairedSuccessfully)
                override fun onPairingFailed(serialNumber: String, reason: PairingService.PairingFailedReason) =
                    done(DevicePairingState.PairingFailed(reason.toErrorCode()))

                private fun done(result: DevicePairingState) {
                    state.setSideItem(side, result)
                    receiver.onPairingStateChanged(copyOf(state))
                    pairNext()
                }
            })
        }
        pairNext()
    }

    /** The core keeps the paired devices; the session has nothing more to end */
    override fun finalizePairingAsync() {}

    override fun removePreviousPairingsAsync(receiver: RemovalReceiver) {
        pairing.removeAllPairings()
        receiver.onPairingsRemoved(true)
    }

    private fun copyOf(state: SideCollection<DevicePairingState>) =
        SideCollection(state.getSideItem(Side.LEFT), state.getSideItem(Side.RIGHT))

    private fun PairingService.PairingFailedReason.toErrorCode() = when (this) {
        PairingService.PairingFailedReason.Aborted -> PairingErrorCode.ABORTED
        PairingService.PairingFailedReason.ConnectionFailed -> PairingErrorCode.CONNECTION_FAILED
        PairingService.PairingFailedReason.OperationTimeout -> PairingErrorCode.OPERATION_TIMEOUT
        PairingService.PairingFailedReason.RemoteNotPairable -> PairingErrorCode.REMOTE_NOT_PAIRABLE
        PairingService.PairingFailedReason.RemotePairingLost -> PairingErrorCode.REMOTE_PAIRING_LOST
        else -> PairingErrorCode.UNKNOWN
    }
}

private fun HDSide.toSide() = if (this == HDSide.Left) Side.LEFT else Side.RIGHT
