package com.galvemex.nativemonitoring.services.configuration.boottimestamp.internal

import com.galvemex.communicationtypes.generated.BootCycleIdDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.extensions.toPublic
import com.galvemex.nativemonitoring.common.internal.extensions.toSerialNumber
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import com.galvemex.nativemonitoring.device.samaccess.SingularSamReadRequest
import com.galvemex.nativemonitoring.requiredinterface.PrivacyLogger

/**
 * Remembers, per device, the boot cycle for which a boot timestamp write was requested. The device
 * changes its BOOT_CYCLE_ID on every reboot, so a new boot cycle asks for a new write.
 */
class WriteBootTimestampRequestManager(private val logger: PrivacyLogger) {

    private val requestedBootCycles = mutableMapOf<String, Long>()

    /**
     * True when a write was already requested in the device's current boot cycle. Otherwise records
     * the current boot cycle as requested and returns false. Fails when the boot cycle id can't be read.
     */
    suspend fun hasRequestedWriteBootTimestampForTheCurrentBootCycle(device: MonitoringDevice): Result<Boolean> =
        device.read(SingularSamReadRequest(DeviceObjectId.BOOT_CYCLE_ID), ObjectAccessPriority.BACKGROUND)
            .mapCatching { (it as BootCycleIdDeviceObject).content.bootCycleId }
            .map { bootCycleId ->
                val requested = requestedBootCycles[device.serialNumber] == bootCycleId
                requestedBootCycles[device.serialNumber] = bootCycleId
                requested
            }

    /** Forgets the request, so the next write in the same boot cycle is sent again. */
    fun onWriteBootTimestampFailure(device: MonitoringDevice) {
        logger.verbose(TAG, "write failed, request forgotten".toPublic(), device.toSerialNumber())
        requestedBootCycles.remove(device.serialNumber)
    }

    private companion object {
        const val TAG = "WriteBootTimestampRequestManager"
    }
}
