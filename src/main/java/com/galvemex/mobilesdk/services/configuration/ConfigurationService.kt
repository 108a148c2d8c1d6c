/*
 * The device settings the user changes outside the remote control: taps, streaming, calls.
 * Settings of the whole system are written to every running device and read from the first; the
 * tap settings are per device. A setting is Available when a running device has it, NotSupported
 * when the running devices lack it, NotAvailable(NotConnected) when no device runs.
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
    val autoOnState: Observable<AsyncResult<Boolean, SMError>>
    val streamingAvailabilityState: Observable<FeatureState>
    val isStreamingEnabled: Observable<Boolean>
    val adaptiveBandwidthFeatureState: Observable<FeatureState>
    val adaptiveBandwidthState: Observable<AsyncResult<HfpWideBandState, SMError>>
    val acceptEndCallOrAcceptStreamFeatureState: Observable<FeatureState>
    val acceptEndCallOrAcceptStreamState: Observable<AsyncResult<AcceptEndCallOrAcceptStreamState, SMError>>
    val bluetoothClassicPairingConfigurationValue: Observable<AsyncResult<BluetoothClassicPairingActivationState, SMError>>
    val doubleTapActionFeatureStates: Observable<Map<PairedDevice, FeatureState>>
    val doubleTapActionStates: Observable<Map<PairedDevice, DoubleTapAction>>
    val tapSensitivityFeatureStates: Observable<Map<PairedDevice, FeatureState>>
    val tapSensitivityStates: Observable<Map<PairedDevice, TapSensitivity>>

    fun setAutoOn(enabled: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit)

    fun setBluetoothStreaming(enabled: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit)

    fun setAdaptiveBandwidth(enabled: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit)

    fun setAcceptEndCallOrAcceptStream(enabled: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit)

    fun setDoubleTapAction(device: PairedDevice, action: DoubleTapAction, completion: (AsyncResult<Unit, SMError>) -> Unit)

    fun setTapSensitivity(device: PairedDevice, sensitivity: TapSensitivity, completion: (AsyncResult<Unit, SMError>) -> Unit)

    /** Writes into the device when it last booted, by the phone's clock */
    fun updateTimestamp(device: PairedDevice, completion: (AsyncResult<Unit, SMError>) -> Unit)

    fun readHearingSystemId(device: PairedDevice, completion: (AsyncResult<String?, SMError>) -> Unit)

    fun readRendezvousId(device: PairedDevice, completion: (AsyncResult<String?, SMError>) -> Unit)

    fun readHfpAvailability(completion: (AsyncResult<HfpAvailabilityState, SMError>) -> Unit)

    fun readBluetoothClassicPairingAvailability(completion: (AsyncResult<BluetoothClassicPairingState, SMError>) -> Unit)
}
