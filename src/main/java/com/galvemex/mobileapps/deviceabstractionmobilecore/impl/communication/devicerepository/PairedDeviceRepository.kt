package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.devicerepository

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.pairing.PairedDeviceErrorException
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.HDSide
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class PairedDeviceRepository {

    // Paired devices are cached per fitting side; a different handle for an already
    // cached side replaces the cached entry.
    private val lock = ReentrantLock()
    private val pairedDevices = mutableMapOf<HDSide, PairedDevice>()

    /**
     * Creates a new [Device] from
     * @param handle and registers it if needed.
     * @return the registered device or a failure in case of problems with de-serialization
     */
    fun getDevice(handle: ByteArray): Result<Device> {
        val newPairedDevice = PairedDevice(handle) ?: run {
            Logger.general.log(BridgeLogLevel.DEBUG, "Failed to get device")
            return Result.failure(PairedDeviceErrorException(PairedDeviceError.BADSERIALIZEDHANDLE))
        }

        lock.withLock {
            pairedDevices[newPairedDevice.side].let {
                if (it == null) {
                    Logger.general.log(BridgeLogLevel.DEBUG, "Add device to repository")
                    pairedDevices[newPairedDevice.side] = newPairedDevice
                } else if (it != newPairedDevice) {
                    Logger.general.log(BridgeLogLevel.DEBUG, "Replace device in repository")
                    pairedDevices[newPairedDevice.side] = newPairedDevice
                }
            }
        }

        return Result.success(pairedDevices[newPairedDevice.side]!!.device)
    }
}
