/*
 * Looks up a paired device by its serialized handle and wraps it in a reader bridge. The device's
 * serial number is logged on success and the error message on failure. A failed lookup is not
 * thrown: getOrNull turns it into a null reader.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.PairedDeviceHandleBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.devicerepository.PairedDeviceRepository
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger

class DeviceObjectReaderRepositoryBridge(private val pairedDeviceRepository: PairedDeviceRepository) : com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceObjectReaderRepositoryBridge() {
    override fun getReader(handle: PairedDeviceHandleBridge): com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceObjectReaderBridge? {
        // onSuccess and onFailure only log and pass the same Result on, so map sees the lookup's
        // outcome unchanged.
        return pairedDeviceRepository.getDevice(handle.serializedHandle).onSuccess {
            Logger.reader.log(BridgeLogLevel.DEBUG, "Retrieving reader for: ${it.descriptor.serialNumber}")
        }.onFailure {
            Logger.reader.log(BridgeLogLevel.ERROR, "Could not get device for handle, error was: ${it.localizedMessage}")
        }.map{
            DeviceObjectReaderBridge(it)
        }.getOrNull()
    }
}
