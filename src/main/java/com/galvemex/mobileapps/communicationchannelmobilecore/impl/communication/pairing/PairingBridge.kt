package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.pairing

import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository.PairedDeviceRepository
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery.DiscoveredDeviceRepository
import com.galvemex.mobilesdk.services.pairing.PairingService

/**
 * Pairs from the devices that discovery put in the shared repository; holds the SDK pairing
 * service while the MobileCoreBridge is active.
 */
class PairingBridge(
    private val discoveredDeviceRepository: DiscoveredDeviceRepository,
    private val pairedDeviceRepository: PairedDeviceRepository,
) : com.galvemex.mobileapps.communicationchannelmobilecore.PairingBridge() {
    private var service: PairingService? = null

    fun setService(service: PairingService?) {
        this.service = service
    }
}
