/*
 * Looks up a paired device by the handle's serialized form and wraps it in a
 * DeviceChannelAccessBridge. A failed lookup returns null after logging the exception message at
 * ERROR. A found device logs its serial number at DEBUG.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.devicechannelaccess

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceChannelAccessBridge as BridgeDeviceChannelAccessBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceChannelAccessRepositoryBridge as BridgeDeviceChannelAccessRepositoryBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.PairedDeviceHandleBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.devicerepository.PairedDeviceRepository
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger

public class DeviceChannelAccessRepositoryBridge(private val pairedDeviceRepository: PairedDeviceRepository) :
    BridgeDeviceChannelAccessRepositoryBridge() {

    override fun getDeviceChannelAccessRepositoryBridge(handle: PairedDeviceHandleBridge): BridgeDeviceChannelAccessBridge? {
        // The also block only logs and passes the Result on unchanged. The error branch's let
        // yields Unit, so the run block executes only when the lookup succeeded.
        return pairedDeviceRepository.getDevice(handle.serializedHandle).also { result ->
            result.exceptionOrNull()?.let { throwable ->
                Logger.deviceChannelAccess.log(
                    BridgeLogLevel.ERROR,
                    "Could not get channel access for handle, error was: ${throwable.localizedMessage}"
                )
            } ?: run {
                // Builds a fresh bridge around the found device on every call.
                result.getOrNull()?.let { device ->
                    Logger.deviceChannelAccess.log(
                        BridgeLogLevel.DEBUG,
                        "Retrieving channel access for: ${device.descriptor.serialNumber}"
                    )
                }
            }
        }.getOrNull()?.let { DeviceChannelAccessBridge(it) }
    }
}
