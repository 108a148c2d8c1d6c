/*
 * Looks up a paired device by its serialized handle and wraps it in a new notifier bridge, giving
 * null when the lookup fails.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.PairedDeviceHandleBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.devicerepository.PairedDeviceRepository
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger

class DeviceObjectNotifierRepositoryBridge(private val pairedDeviceRepository: PairedDeviceRepository) : com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceObjectNotifierRepositoryBridge() {

    /**
     * Each successful call builds a fresh notifier, and observers live in that instance's own map.
     * Observers registered through one returned notifier are therefore not known to a notifier
     * from a later call.
     */
    override fun getNotifier(handle: PairedDeviceHandleBridge): com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceObjectNotifierBridge? {

        var notifier: DeviceObjectNotifierBridge? = null

        pairedDeviceRepository.getDevice(handle.serializedHandle).apply {
            onSuccess {
                Logger.notifier.log(BridgeLogLevel.DEBUG, "Retrieving notifier for: ${it.descriptor.serialNumber}")
                notifier = DeviceObjectNotifierBridge(it)
            }

            // The variable is only assigned in the success handler, so after this failure is
            // logged the method returns null.
            onFailure {
                Logger.notifier.log(BridgeLogLevel.ERROR, "Could not get notifier for handle, error was: ${it.localizedMessage}")
            }
        }

        return notifier
    }
}
