/*
 * What the app needs to let users fit over-the-counter (OTC) devices themselves: the acoustic
 * mute, the AAS signal level and the OTC device configuration.
 */
package com.galvemex.mobilesdk.services.selffitting

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.selffitting.aassignallevel.AasSignalLevel

/**
 * Lets the app drive self fitting of over-the-counter devices through three features: acoustic
 * mute per device, the AAS signal level read per device, and the OTC device configuration, which
 * is handled for the system as a whole. Every call reports back through a completion that gets an
 * AsyncResult holding either the value or an SMError.
 */
interface SelfFittingService : DeviceService {
    val acousticMuteFeature: AcousticMuteFeature
    val aasSignalLevelFeature: AasSignalLevelFeature
    val otcDeviceConfigFeature: OtcDeviceConfigFeature

    interface AcousticMuteFeature {
        fun set(device: PairedDevice, enabled: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit)
    }

    interface AasSignalLevelFeature {
        /**
         * Availability of the level reading, with one entry for each paired device.
         */
        val state: Observable<Map<PairedDevice, FeatureState>>

        fun read(device: PairedDevice, completion: (AsyncResult<AasSignalLevel, SMError>) -> Unit)
    }

    interface OtcDeviceConfigFeature {
        /**
         * A single availability for the whole configuration, since its calls take no device.
         */
        val state: Observable<FeatureState>

        fun readOTCFactoryState(completion: (AsyncResult<Boolean, SMError>) -> Unit)

        fun enableGestures(completion: (AsyncResult<Unit, SMError>) -> Unit)

        fun disableGestures(completion: (AsyncResult<Unit, SMError>) -> Unit)

        fun enableFactoryState(completion: (AsyncResult<Unit, SMError>) -> Unit)
    }
}
