/*
 * The device settings the user changes outside the remote control: taps, streaming, calls.
 * Settings that hold one value for the system are written to every running device; the tap
 * settings are per device.
 */
package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.bluetoothclassicpairingavailability.BluetoothClassicPairingState
import com.galvemex.mobilesdk.services.configuration.bluetoothclassicpairingconfiguration.BluetoothClassicPairingActivationState
import com.galvemex.mobilesdk.services.configuration.hfpavailability.HfpAvailabilityState
import com.galvemex.mobilesdk.services.configuration.hfpwideband.HfpWideBandState

interface ConfigurationService : DeviceService {
    val autoOnFeatureState: Observable<FeatureState>
    val adaptiveBandwidthFeatureState: Observable<FeatureState>
    val acceptEndCallOrAcceptStreamFeatureState: Observable<FeatureState>
    val doubleTapActionFeatureStates: Observable<Map<PairedDevice, FeatureState>>
    val tapSensitivityFeatureStates: Observable<Map<PairedDevice, FeatureState>>

    val autoOn: Observable<AsyncResult<Boolean, SMError>>
    val hfpWideBand: Observable<AsyncResult<HfpWideBandState, SMError>>
    val bluetoothClassicPairingActivation: Observable<AsyncResult<BluetoothClassicPairingActivationState, SMError>>
    val acceptEndCallOrAcceptStream: Observable<AsyncResult<AcceptEndCallOrAcceptStreamState, SMError>>
    val doubleTapActions: Observable<Map<PairedDevice, AsyncResult<DoubleTapAction, SMError>>>
    val tapSensitivities: Observable<Map<PairedDevice, AsyncResult<TapSensitivity, SMError>>>

    fun setAutoOn(enabled: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit)

    fun setBluetoothStreaming(enabled: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit)

    fun setAdaptiveBandwidth(enabled: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit)

    fun setAcceptEndCallOrAcceptStream(enabled: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit)

    fun setDoubleTapAction(device: PairedDevice, action: DoubleTapAction, completion: (AsyncResult<Unit, SMError>) -> Unit)

    fun setTapSensitivity(device: PairedDevice, sensitivity: TapSensitivity, completion: (AsyncResult<Unit, SMError>) -> Unit)

    /** Writes the phone's current time into the device */
    fun updateTimestamp(device: PairedDevice, completion: (AsyncResult<Unit, SMError>) -> Unit)

    fun readHearingSystemId(device: PairedDevice, completion: (AsyncResult<String?, SMError>) -> Unit)

    fun readRendezvousId(device: PairedDevice, completion: (AsyncResult<String?, SMError>) -> Unit)

    fun readHfpAvailability(completion: (AsyncResult<HfpAvailabilityState, SMError>) -> Unit)

    fun readBluetoothClassicPairingAvailability(completion: (AsyncResult<BluetoothClassicPairingState, SMError>) -> Unit)
}
