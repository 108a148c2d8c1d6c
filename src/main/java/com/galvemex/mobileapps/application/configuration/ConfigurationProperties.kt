/*
 * What the configuration service tells of the devices: availability and values of auto on,
 * adaptive bandwidth, tap control, call/stream acceptance and Bluetooth classic pairing.
 */
package com.galvemex.mobileapps.application.configuration

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.devices.DeviceProperties
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.bluetoothclassicpairingconfiguration.BluetoothClassicPairingActivationState
import com.galvemex.mobilesdk.services.configuration.hfpwideband.HfpWideBandState
import kotlinx.coroutines.flow.Flow

/**
 * Extends DeviceProperties; properties ending in FeatureState or FeatureStates tell whether a
 * feature is available, while the others carry values wrapped in AsyncResult, so an emission can
 * hold either a value or an SMError.
 */
interface ConfigurationProperties : DeviceProperties {
    val autoOnFeatureState: Flow<FeatureState>
    val autoOnState: Flow<AsyncResult<Boolean, SMError>>
    val adaptiveBandwidthFeatureState: Flow<FeatureState>
    val adaptiveBandwidthState: Flow<AsyncResult<HfpWideBandState, SMError>>
    /**
     * Tap settings come as maps keyed by DeviceKey with an entry per device; the other properties
     * hold one value each.
     */
    val doubleTapActionFeatureStates: Flow<Map<DeviceKey, FeatureState>>
    val doubleTapActionStates: Flow<Map<DeviceKey, AsyncResult<DoubleTapAction, SMError>>>
    val tapSensitivityFeatureStates: Flow<Map<DeviceKey, FeatureState>>
    val tapSensitivityStates: Flow<Map<DeviceKey, AsyncResult<TapSensitivity, SMError>>>
    val streamingAvailabilityState: Flow<FeatureState>
    /**
     * Carries AcceptEndCallOrAcceptStreamState; MobileSdkConfigurationService fills it from the
     * SDK's acceptEndCallOrAcceptStreamState.
     */
    val isStreamingEnabled: Flow<AsyncResult<AcceptEndCallOrAcceptStreamState, SMError>>
    /**
     * Bluetooth classic pairing has a value flow here, while its availability is read once through
     * getBluetoothClassicValue in MobileSdkConfigurationService rather than observed.
     */
    val bluetoothClassicPairingConfigurationValue: Flow<AsyncResult<BluetoothClassicPairingActivationState, SMError>>
}
