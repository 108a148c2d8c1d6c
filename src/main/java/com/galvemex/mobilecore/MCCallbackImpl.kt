/*
 * Receives callbacks from the mobile core, wraps each raw MCDiscoveredDevice in a DiscoveredDevice
 * or DeviceImpl, and updates the controller's discovered, paired and pending-pairing collections
 * before it notifies the registered listeners. The class's own state is generatedBinauralGroupIds,
 * keyed by serial number. consolidateDevice fills it when a binaural bud is discovered, and it is
 * read back when that bud finishes pairing. A bud only keeps its group id if onDeviceDiscovered
 * ran before onPairingCompleted. The pairing callbacks assert that they run on the handler's
 * looper thread.
 */
package com.galvemex.mobilecore

import com.galvemex.mobilecore.extensions.asyncCond
import java.util.Random

internal class MCCallbackImpl(private val mcc: MobileCoreController) : MCCallback {

    companion object {
        private const val TAG = "MCCallbackImpl"
    }

    private val logService = mcc.logService

    /**
     * Maps a bud's serial number to the binaural group id it was given at discovery. Entries are
     * dropped when the device disappears, fails pairing or completes pairing.
     */
    private var generatedBinauralGroupIds = HashMap<String, Int?>()

    override fun runOnMcThread(runnable: MCRunnable?) {
        // A null runnable still goes through asyncCond, but its body does nothing.
        mcc.handler.asyncCond { runnable?.run() }
    }

    override fun onDeviceDisappeared(mcDiscoveredDevice: MCDiscoveredDevice?) {
        if (mcDiscoveredDevice == null) {
            return
        }

        val device = DiscoveredDevice(mcDiscoveredDevice.bluetoothName, DeviceDescriptorImpl(mcDiscoveredDevice))

        // Forgetting the id means a bud that is rediscovered gets a fresh one, or takes its
        // partner's id.
        generatedBinauralGroupIds.remove(device.descriptor.serialNumber)
        mcc.deviceDiscoveryServiceImpl.discoveredDevicesMap.remove(device)

        mcc.discoveredDeviceListener?.onDeviceDisappeared(device)
    }

    override fun onDeviceDiscovered(mcDiscoveredDevice: MCDiscoveredDevice?) {
        if (mcDiscoveredDevice == null) {
            return
        }

        val discoveryResult = DiscoveredDevice(mcDiscoveredDevice.bluetoothName, DeviceDescriptorImpl(mcDiscoveredDevice))

        // The device is put in the map before consolidateDevice runs. A partner discovered later
        // then finds it as a candidate, and so shares its group id.
        mcc.deviceDiscoveryServiceImpl.discoveredDevicesMap[discoveryResult] = mcDiscoveredDevice
        consolidateDevice(discoveryResult)

        mcc.discoveredDeviceListener?.onDeviceDiscovered(discoveryResult)
    }

    override fun onDeviceButtonPressed(mcDiscoveredDevice: MCDiscoveredDevice?) {
        if (mcDiscoveredDevice == null) {
            return
        }

        val device = DiscoveredDevice(mcDiscoveredDevice.bluetoothName, DeviceDescriptorImpl(mcDiscoveredDevice))
        mcc.discoveredDeviceListener?.onDeviceButtonPressed(device)
    }

    override fun onDiscoveryFailed(mcDiscoveryFailedReason: MCDiscoveryFailedReason?) {
        // A null reason is reported as BluetoothAdapterTurnedOff; getDiscoveryFailedReason
        // explains the mapping.
        mcc.deviceDiscoveryServiceImpl.onDiscoveryFailed(getDiscoveryFailedReason(mcDiscoveryFailedReason))
    }

    override fun onPairingAborted() {
        logService.info(TAG, "onPairingAborted")

        // The callback must always be executed on the MC thread
        if (!mcc.handler.looper.isCurrentThread) {
            throw AssertionError()
        }

        mcc.pairingServiceImpl.pairingAbortListener?.onPairingAborted()
        // The listener is cleared after one call, so each abort is reported once per registration.
        mcc.pairingServiceImpl.pairingAbortListener = null
    }

    override fun onPairingFailed(
        mcDiscoveredDevice: MCDiscoveredDevice?,
        reason: MCPairingFailedReason?
    ) {
        logService.error(TAG, "onPairingFailed")

        // The callback must always be executed on the MC thread
        if (!mcc.handler.looper.isCurrentThread) {
            throw AssertionError()
        }

        if (mcDiscoveredDevice == null) {
            logService.debug(TAG, "Ignoring onPairingFailed callback, reason: discoveredDevice is null")
            return
        }

        // Delegate pairing failed notification to pending pairing operation and schedule its cleanup
        val pairingOperation = mcc.pairingServiceImpl.pendingPairings.getValue(mcDiscoveredDevice.serialNumber)
        mcc.pairingServiceImpl.pendingPairings.remove(mcDiscoveredDevice.serialNumber)

        generatedBinauralGroupIds.remove(mcDiscoveredDevice.serialNumber)

        pairingOperation.onPairingFailed(mcDiscoveredDevice.serialNumber, getPairingFailedReason(reason))
    }

    override fun onPairingCompleted(mcDiscoveredDevice: MCDiscoveredDevice?, pairedDeviceHandle: String?) {
        logService.info(TAG, "onPairingCompleted")

        // The callback must always be executed on the MC thread
        if (!mcc.handler.looper.isCurrentThread) {
            throw AssertionError()
        }

        if (mcDiscoveredDevice == null) {
            logService.debug(TAG, "Ignoring onPairingComplete callback, reason: discoveredDevice is null")
            return
        }

        // Delegate pairing completed notification to pending pairing operation and schedule its cleanup.
        // A pairing that the core kept from an earlier start comes in with none pending.
        val pairingOperation = mcc.pairingServiceImpl.pendingPairings[mcDiscoveredDevice.serialNumber]
        mcc.pairingServiceImpl.pendingPairings.remove(mcDiscoveredDevice.serialNumber)

        // Remove device from list of paired devices as cleanup at the start of callback.
        mcc.pairedDevices.removeAll { it.pairedDeviceHandle == pairedDeviceHandle }

        // Add paired device to list of paired devices
        val pairedDevice = DeviceImpl(mcc, pairedDeviceHandle!!, mcDiscoveredDevice.bluetoothName, DeviceDescriptorImpl(mcDiscoveredDevice))
        mcc.pairedDevices.add(pairedDevice)
        // Copies the group id stored at discovery onto the new paired device's descriptor, before
        // that entry is removed just below.
        consolidateDevice(pairedDevice)

        generatedBinauralGroupIds.remove(mcDiscoveredDevice.serialNumber)

        // With no pending operation, the device is still added to pairedDevices, but no success
        // callback is made.
        pairingOperation?.onPairingSuccess(pairedDevice)
    }

    override fun onPacketReceived(pairedDeviceHandle: String?, data: ByteArray) {
        // Every paired device whose handle matches is counted and notified. A null handle matches
        // only devices whose own handle is null.
        mcc.pairedDevices.filter { device -> device.pairedDeviceHandle == pairedDeviceHandle }.forEach { device ->
            device.totalRecv += data.size
            device.fittingChannelObservers.forEach { it.onPacketReceived(device, data) }
        }
    }

    private fun consolidateDevice(discoveryResult: DiscoveredDevice) {
        // Devices without a contra serial number never get a group id and are not stored in
        // generatedBinauralGroupIds.
        if (!discoveryResult.isBinauralWithContra) {
            return
        }
        // The destructuring takes only the map key, the DiscoveredDevice. That set includes
        // discoveryResult itself, which was inserted just before.
        for ((candidate) in mcc.deviceDiscoveryServiceImpl.discoveredDevicesMap) {
            if (!candidate.isBinauralWithContra) {
                continue
            }

            // Example: bud A (contra B) is found first and gets random id 12345. When bud B
            // (contra A) arrives, candidate A has id 12345 and its contra equals B's serial, so B
            // also gets 12345.
            if (candidate.descriptor.binauralGroupId != null && candidate.descriptor.contraSerialNumber == discoveryResult.descriptor.serialNumber) {
                // The binaural partner was already found, share its group id
                (discoveryResult.descriptor as DeviceDescriptorImpl).assignBinauralGroupId(
                    candidate.descriptor.binauralGroupId
                )
                generatedBinauralGroupIds[discoveryResult.descriptor.serialNumber] =
                    (discoveryResult.descriptor as DeviceDescriptorImpl).binauralGroupId
                return
            }
        }

        // This is the first bud found
        (discoveryResult.descriptor as DeviceDescriptorImpl).assignBinauralGroupId(
            generateRandomId()
        )
        // The id is recorded by serial so that onPairingCompleted can reapply it to the DeviceImpl
        // built for this bud.
        generatedBinauralGroupIds[discoveryResult.descriptor.serialNumber] =
            (discoveryResult.descriptor as DeviceDescriptorImpl).binauralGroupId
    }

    private fun consolidateDevice(pairedDevice: Device) {
        if (!pairedDevice.isBinauralWithContra) {
            return
        }

        // This is null if the bud was never discovered in this session, or its entry was already
        // removed. In that case the descriptor is left unchanged.
        val id = generatedBinauralGroupIds[pairedDevice.descriptor.serialNumber]

        id?.let { (pairedDevice.descriptor as DeviceDescriptorImpl).assignBinauralGroupId(it) }
    }

    /**
     * A null, empty or whitespace-only contraSerialNumber means the device is treated as not
     * binaural.
     */
    private val DiscoveredDevice.isBinauralWithContra
        get() = !this.descriptor.contraSerialNumber.isNullOrBlank()
    private val Device.isBinauralWithContra
        get() = !this.descriptor.contraSerialNumber.isNullOrBlank()

    private fun generateRandomId(): Int? {
        // A new Random is created on each call. The result can be any Int, negative included, and
        // is never null despite the Int? type.
        return Random().nextInt()
    }

    private fun getDiscoveryFailedReason(mcDiscoveryFailedReason: MCDiscoveryFailedReason?): DiscoveryFailedReason {
        return when (mcDiscoveryFailedReason) {
            // The when is exhaustive over the enum plus null, so adding an MCDiscoveryFailedReason
            // constant stops this compiling until it is mapped.
            null, MCDiscoveryFailedReason.BLUETOOTH_ADAPTER_TURNED_OFF -> DiscoveryFailedReason.BluetoothAdapterTurnedOff
            MCDiscoveryFailedReason.INSUFFICIENT_APP_PERMISSIONS -> DiscoveryFailedReason.InsufficientAppPermissions
            MCDiscoveryFailedReason.BLE_SCAN_ERROR -> DiscoveryFailedReason.BleScanError
        }
    }

    private fun getPairingFailedReason(mcPairingFailedReason: MCPairingFailedReason?) : PairingService.PairingFailedReason {
        return when (mcPairingFailedReason) {
            // A missing reason is reported as Unknown. Every other core reason maps one-to-one
            // onto a PairingService reason.
            null, MCPairingFailedReason.UNKNOWN -> PairingService.PairingFailedReason.Unknown
            MCPairingFailedReason.ABORTED -> PairingService.PairingFailedReason.Aborted
            MCPairingFailedReason.CONNECTION_FAILED -> PairingService.PairingFailedReason.ConnectionFailed
            MCPairingFailedReason.OPERATION_TIMEOUT -> PairingService.PairingFailedReason.OperationTimeout
            MCPairingFailedReason.REMOTE_NOT_PAIRABLE -> PairingService.PairingFailedReason.RemoteNotPairable
            MCPairingFailedReason.REMOTE_PAIRING_LOST -> PairingService.PairingFailedReason.RemotePairingLost
            MCPairingFailedReason.DEVICE_STATE_TEST_IN_PROGRESS -> PairingService.PairingFailedReason.DeviceStateTestInProgress
            MCPairingFailedReason.DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI -> PairingService.PairingFailedReason.DeviceHearingSystemTypeCiBimodalHi
            MCPairingFailedReason.DEVICE_CROS_IDENTIFICATION_RX_OR_TX -> PairingService.PairingFailedReason.DeviceCrosIdentificationRxOrTx
        }
    }
}
