/*
 * Reads the Bluetooth adapter, discovery and pairing services from the SDK's shared singletons
 * when constructed. terminate disposes both singletons, MobileCoreController first. The services
 * held here come from those instances, so they should not be used once terminate has run.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.mobilecorebridge

import com.galvemex.mobilecore.BluetoothAdapterService
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.getLegacyMobileCoreController
import com.galvemex.mobilesdk.services.discovery.DiscoveryService
import com.galvemex.mobilesdk.services.pairing.PairingService

internal class MobileCoreProxy() {
    internal val bluetoothAdapterService: BluetoothAdapterService
    internal val discoveryService: DiscoveryService
    internal val pairingService: PairingService

    init {
        // Called for its side effect only; the returned controller is not used.
        GalvemexMobile.shared.getLegacyMobileCoreController()
        // The adapter service comes from MobileCoreController, while discovery and pairing come
        // from GalvemexMobile.
        bluetoothAdapterService = MobileCoreController.sharedInstance.bluetoothAdapterService
        discoveryService = GalvemexMobile.shared.discoveryService
        pairingService = GalvemexMobile.shared.pairingService
    }

    fun terminate() {
        MobileCoreController.dispose()
        GalvemexMobile.shared.dispose()
    }
}
