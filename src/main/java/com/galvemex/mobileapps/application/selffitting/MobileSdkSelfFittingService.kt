/*
 * Adapts the SDK self-fitting service to StartedSelfFittingService. Each callback-based SDK call
 * becomes a suspend function through suspendForAsyncResult, which hands the call a callback as
 * `it`. Feature states become Flows through asFlow. The device property members go to a
 * DeviceServiceDelegate built over the same service instance. stop hands shutdown to the wrapped
 * service.
 */
package com.galvemex.mobileapps.application.selffitting

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.devices.DeviceProperties
import com.galvemex.mobileapps.application.devices.DeviceServiceDelegate
import com.galvemex.mobileapps.application.util.asFlow
import com.galvemex.mobileapps.application.util.pairedDevice
import com.galvemex.mobileapps.application.util.stop
import com.galvemex.mobileapps.application.util.suspendForAsyncResult
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.selffitting.SelfFittingService
import com.galvemex.mobilesdk.services.selffitting.aassignallevel.AasSignalLevel

import kotlinx.coroutines.flow.Flow

internal class MobileSdkSelfFittingService(
    private val selfFittingService: SelfFittingService
) : StartedSelfFittingService, DeviceProperties by DeviceServiceDelegate(selfFittingService) {

    /**
     * Both state flows are built once, at construction. The AAS signal level state maps each
     * paired device to its own state, while the OTC config state is a single value.
     */
    override val aasSignalLevelFeatureState: Flow<Map<PairedDevice, FeatureState>> =
        selfFittingService.aasSignalLevelFeature.state.asFlow()

    override val otcDeviceConfigFeatureState: Flow<FeatureState> =
        selfFittingService.otcDeviceConfigFeature.state.asFlow()

    /**
     * This is a getter, so each setAcousticMute call reads the feature from the service again
     * rather than keeping it.
     */
    private val acousticMute
        get() = selfFittingService.acousticMuteFeature

    /**
     * The DeviceKey is turned into its PairedDevice before the SDK call. Failures are declared as
     * SMException.
     */
    @Throws(SMException::class)
    override suspend fun setAcousticMute(deviceKey: DeviceKey, enabled: Boolean) =
        suspendForAsyncResult { acousticMute.set(deviceKey.pairedDevice(), enabled, it) }

    @Throws(SMException::class)
    override suspend fun getAasSignalLevel(device: PairedDevice): AasSignalLevel =
        suspendForAsyncResult { selfFittingService.aasSignalLevelFeature.read(device, it) }

    /**
     * Unlike the mute and AAS calls, the OTC config calls take no device argument, only the
     * callback.
     */
    @Throws(SMException::class)
    override suspend fun readOtcFactoryState(): Boolean =
        suspendForAsyncResult { selfFittingService.otcDeviceConfigFeature.readOTCFactoryState(it) }

    @Throws(SMException::class)
    override suspend fun enableGestures() =
        suspendForAsyncResult { selfFittingService.otcDeviceConfigFeature.enableGestures(it) }

    @Throws(SMException::class)
    override suspend fun disableGestures() =
        suspendForAsyncResult { selfFittingService.otcDeviceConfigFeature.disableGestures(it) }

    @Throws(SMException::class)
    override suspend fun enableFactoryState() =
        suspendForAsyncResult { selfFittingService.otcDeviceConfigFeature.enableFactoryState(it) }

    override suspend fun stop() = selfFittingService.stop()
}
