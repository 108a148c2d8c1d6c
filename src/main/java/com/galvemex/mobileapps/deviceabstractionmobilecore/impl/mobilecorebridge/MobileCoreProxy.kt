/*
 * Configures the shared MobileCoreController on its own HandlerThread with an InfoDbGlue, then
 * exposes three of its services. terminate undoes both.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.mobilecorebridge

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.galvemex.mobilecore.BluetoothAdapterService
import com.galvemex.mobilecore.DeviceDiscoveryService
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilecore.PairingService

internal class MobileCoreProxy constructor(
    context: Context
) {
    private val infoDbGlue = InfoDbGlue(context)
    private val thread = HandlerThread("MobileCoreProxy")
    /**
     * The thread is started before its looper is read, because getLooper returns null for a thread
     * that is not alive.
     */
    private val handler: Handler =
        Handler(thread.also { it.start() }.looper)

    internal val bluetoothAdapterService: BluetoothAdapterService

    internal val discoveryService: DeviceDiscoveryService

    internal val pairingService: PairingService

    init {
        MobileCoreController.configure(
            context,
            handler,
            infoDbGlue,
            MobileCoreController.MobileCoreConfiguration(false)
        )
        // These reads must follow configure so that sharedInstance is already set up.
        bluetoothAdapterService = MobileCoreController
            .sharedInstance
            .bluetoothAdapterService

        discoveryService = MobileCoreController
            .sharedInstance
            .deviceDiscoveryService

        pairingService = MobileCoreController.sharedInstance.pairingService
    }

    internal fun terminate() {
        MobileCoreController.dispose()
        // quitSafely lets messages already due run before the looper stops.
        thread.quitSafely()
    }
}
