/*
 * The core's connections as the SDK's services share them: the controller whose devices the
 * connection services connect. A service shows its interest in a paired device's connection over
 * the newer Bluetooth stack; the device's link stays open while any interest holds it.
 */
package com.galvemex.mobilesdk.services.common.internal.connection

import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilesdk.services.common.PairedDevice

class NativeConnectionManager(val controller: MobileCoreController) {
    /** includeData: the link also carries the device's data protocols, not only the Bluetooth link */
    data class ConnectionOptions(val includeData: Boolean)

    /** The paired device has no device of the newer Bluetooth stack to connect */
    class NoMobileCoreDeviceError(serialNumber: String) : Exception("No device to connect for $serialNumber")

    companion object {
        val defaultOptions = ConnectionOptions(includeData = false)
    }

    /** Starts opening the device's link; the interest tells how that ends */
    internal fun showInterestInConnection(
        pairedDevice: PairedDevice,
        name: String,
        options: ConnectionOptions = defaultOptions,
    ): Result<ConnectionInterest> {
        val device = pairedDevice.mobileCoreDevice
            ?: return Result.failure(NoMobileCoreDeviceError(pairedDevice.serialNumber))
        return Result.success(ConnectionInterest(name, device.connection, device.connection.openAsync(options.includeData)))
    }
}
