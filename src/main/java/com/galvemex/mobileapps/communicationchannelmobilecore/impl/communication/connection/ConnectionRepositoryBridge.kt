/*
 * Resolves a serialized paired-device handle to a connection for the bridge layer. The handle is
 * looked up in PairedDeviceRepository, and on success the SDK's current paired-device list is
 * searched for the entry with the same serial number, and both are wrapped in a ConnectionBridge.
 * A failed lookup is logged and yields null instead of throwing.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.PairedDeviceHandleBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository.PairedDeviceError
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository.PairedDeviceRepository
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.pairing.PairedDeviceErrorException
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.services.common.PairedDevice

class ConnectionRepositoryBridge(private val pairedDeviceRepository: PairedDeviceRepository) :
    com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionRepositoryBridge() {

    override fun getConnection(handle: PairedDeviceHandleBridge): com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionBridge? {
        val bridgeLogger = Logger.connection
        bridgeLogger.log(BridgeLogLevel.DEBUG, "Connection requested for handle: ${handle.serializedHandle}")

        // Each fold branch returns from getConnection directly, so fold's own value is never used.
        pairedDeviceRepository.getDevice(handle.serializedHandle).fold({ pairedDevice ->
            bridgeLogger.log(BridgeLogLevel.DEBUG, "Handle maps to ${pairedDevice.descriptor.serialNumber} - success!")

            // The SDK match may be absent, in which case ConnectionBridge receives null. When
            // several entries share a serial number, only the first is used.
            val devicePairedDevice = GalvemexMobile.shared.pairingService.pairedDevices.value.firstOrNull {
                it.serialNumber == pairedDevice.descriptor.serialNumber
            }

            return ConnectionBridge(pairedDevice, devicePairedDevice)

        }, {
            // Only a PairedDeviceErrorException carries a specific reason; any other failure is
            // logged as UNKNOWN.
            val reason = if (it is PairedDeviceErrorException) it.reason.name else PairedDeviceError.UNKNOWN
            bridgeLogger.log(BridgeLogLevel.ERROR, "Handle could not be mapped to a device, error was: $reason")
            return null
        })
    }
}
