/*
 * Maps the Mobile SDK's pairing service onto the app's PairingManager. Paired devices are read
 * from the SDK observable, either as a live Flow or as a one-off snapshot, and converted to a set
 * of DeviceKey. Removal goes through the SDK's callback API, turned into a suspend call.
 */
package com.galvemex.mobileapps.application.pairing

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.util.asFlow
import com.galvemex.mobileapps.application.util.deviceKey
import com.galvemex.mobileapps.application.util.suspendForAsyncResult
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.pairing.PairingService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class MobileSdkPairingManager @Inject constructor() : PairingManager {

    /**
     * pairedDevicesObservable and pairingService are getters with no backing field, so this
     * initializer can read them during construction even though they are declared below.
     */
    override val pairedDevices: Flow<Set<DeviceKey>> =
        pairedDevicesObservable
            .asFlow()
            .map { it.toDeviceKeySet() }

    /**
     * Takes the observable's current value once, with no waiting for a change.
     */
    override suspend fun getPairedDevices(): Set<DeviceKey> =
        pairedDevicesObservable
            .value
            .toDeviceKeySet()

    /**
     * Suspends until the SDK calls the completion passed in by suspendForAsyncResult.
     */
    suspend fun removeAllPairedDevices(removeRemoteControlData: Boolean): Unit =
        suspendForAsyncResult { completion ->
            pairingService.removeAllPairedDevices(
                removeRemoteControlData = removeRemoteControlData,
                completion,
            )
        }

    private val pairedDevicesObservable: Observable<Set<PairedDevice>>
        get() = pairingService.pairedDevices

    private val pairingService: PairingService
        get() = GalvemexMobile.shared.pairingService

    /**
     * Devices that map to the same DeviceKey collapse into one entry, so the result can be smaller
     * than the input; an empty set stays empty.
     */
    private fun Set<PairedDevice>.toDeviceKeySet(): Set<DeviceKey> =
        map { it.deviceKey() }
            .toSet()
}
