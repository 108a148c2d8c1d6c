/*
 * Looks up a paired device by its serialized handle and wraps it in a writer bridge. The device's
 * serial number is logged on success and the error message on failure. A failed lookup is not
 * thrown: getOrNull turns it into a null writer.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.PairedDeviceHandleBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.devicerepository.PairedDeviceRepository
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger

class DeviceObjectWriterRepositoryBridge(private val pairedDeviceRepository: PairedDeviceRepository) : com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceObjectWriterRepositoryBridge() {
    override fun getWriter(handle: PairedDeviceHandleBridge): com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceObjectWriterBridge? {
        // onSuccess and onFailure only log and pass the same Result on, so map wraps the device
        // only when the lookup succeeded.
        return pairedDeviceRepository.getDevice(handle.serializedHandle).onSuccess {
            Logger.writer.log(BridgeLogLevel.DEBUG, "Retrieving writer for: ${it.descriptor.serialNumber}")
        }.onFailure {
            Logger.writer.log(BridgeLogLevel.ERROR, "Could not get writer for handle, error was: ${it.localizedMessage}")
        }.map{
            DeviceObjectWriterBridge(it)
        }.getOrNull()
    }
}
