/*
 * Entry point for pairing requests. It checks that a PairingService has been set and that a
 * descriptor was given. It then hands each request to a new PairingBridgeImpl, which blocks until
 * the outcome is known.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.pairing

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogger
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceDescriptorBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.PairingResult
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.discovery.DiscoveredDeviceRepository
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.PairingService
import com.galvemex.mobileapps.deviceabstractionmobilecore.PairingBridge as CorePairingBridge

class PairingBridge(private val repository: DiscoveredDeviceRepository) : CorePairingBridge() {
    /**
     * Starts as null and must be assigned before pair is called.
     */
    internal var service: PairingService? = null

    override fun pair(descriptor: DeviceDescriptorBridge?): PairingResult {
        Logger.pairing.log(BridgeLogLevel.DEBUG, "Request to pair device")
        // Throws IllegalArgumentException when service is unset. The check runs before the
        // descriptor check, so a missing service fails even for a null descriptor.
        require(service != null)
        return if (descriptor == null) {
            Logger.pairing.log(BridgeLogLevel.DEBUG, "No descriptor provided")
            PairingResult(PairingService.PairingFailedReason.DiscoveredDeviceInvalid)
        } else {
            // A fresh instance per call keeps each request's latch and stored result separate.
            PairingBridgeImpl(repository, service!!, descriptor).pair()
        }
    }

    override fun getLogger(): BridgeLogger = Logger.pairing.common
}
