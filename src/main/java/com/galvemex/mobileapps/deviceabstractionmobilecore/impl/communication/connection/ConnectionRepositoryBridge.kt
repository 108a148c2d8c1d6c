/*
 * Resolves a paired-device handle to a connection. The handle's serialized form is looked up in
 * the paired-device repository. A found device is wrapped in a ConnectionBridge, and a failed
 * lookup is logged at ERROR level and gives null.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.PairedDeviceHandleBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.devicerepository.PairedDeviceError
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.devicerepository.PairedDeviceRepository
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.pairing.PairedDeviceErrorException
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger

class ConnectionRepositoryBridge(private val pairedDeviceRepository: PairedDeviceRepository) :
    com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionRepositoryBridge() {

    override fun getConnection(handle: PairedDeviceHandleBridge): com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionBridge? {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Connection requested for handle: ${handle.serializedHandle}")
        val result = pairedDeviceRepository.getDevice(handle.serializedHandle)

        // Both lambdas are inline, so their return statements leave getConnection itself: a
        // success returns the bridge and a failure returns null.
        result.onSuccess { device ->
            Logger.connection.log(BridgeLogLevel.DEBUG ,"Handle maps to ${device.descriptor.serialNumber} - success!")
            return ConnectionBridge(device)
        }.onFailure { exception ->
            val error = if (exception is PairedDeviceErrorException) exception.reason.name else PairedDeviceError.UNKNOWN
            Logger.connection.log(BridgeLogLevel.ERROR, "Handle could not be mapped to a device, error was: $error")
            return null
        }

        return null
    }
}
