/*
 * Configuration service of demo mode, on the values of the demo data set. Settings are kept in
 * the State (per data set); a setting whose feature the data set marks unavailable or unsupported
 * is refused with the SMException that the devices would give.
 */
package com.galvemex.mobileapps.application.demo.configuration

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.configuration.StartedConfigurationService
import com.galvemex.mobileapps.application.demo.DemoDeviceServiceDelegate
import com.galvemex.mobileapps.application.demo.DemoModeInfo
import com.galvemex.mobileapps.application.demo.checkFeatureState
import com.galvemex.mobileapps.application.demo.devicesMappedTo
import com.galvemex.mobileapps.application.devices.DeviceProperties
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.bluetoothclassicpairingavailability.BluetoothClassicPairingState
import com.galvemex.mobilesdk.services.configuration.bluetoothclassicpairingconfiguration.BluetoothClassicPairingActivationState
import com.galvemex.mobilesdk.services.configuration.hfpavailability.HfpAvailabilityState
import com.galvemex.mobilesdk.services.configuration.hfpwideband.HfpWideBandState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Serves configuration reads and writes from a State object that outlives each service. Each read
 * flow either replays a fixed value of the data set through flowOf or maps one of the State's
 * MutableStateFlows into an AsyncResult. Each setter calls checkFeatureState on the matching
 * feature state before writing, so a refused setting leaves the State as it was. Device lists and
 * device states come by delegation from DemoDeviceServiceDelegate over the same data set.
 * Per-device calls first look the key up with device(), which throws for a key outside the data
 * set.
 */
class DemoConfigurationService(
    private val state: State,
) : StartedConfigurationService, DeviceProperties by DemoDeviceServiceDelegate(state.demoModeInfo) {

    /**
     * Every service built on the same State instance shares these flows, so a write through one
     * service shows in the flows of another.
     */
    class State(val demoModeInfo: DemoModeInfo) {
        /**
         * Auto-on starts off whatever the data set says, because the data set only supplies its
         * feature state.
         */
        val autoOn = MutableStateFlow(false)
        /**
         * A null value in the data set counts as disabled.
         */
        val adaptiveBandwidth = MutableStateFlow(demoModeInfo.adaptiveBandwidthState ?: false)
        /**
         * One flag covers the whole pair: it starts enabled when at least one device starts
         * ENABLED.
         */
        val acceptEndCallOrAcceptStream = MutableStateFlow(
            demoModeInfo.devices.any { it.acceptEndCallOrAcceptStreamState == AcceptEndCallOrAcceptStreamState.ENABLED }
        )
        val bluetoothStreaming = MutableStateFlow(demoModeInfo.bluetoothClassicPairingActiveState)
        /**
         * These maps are keyed by DeviceKey. The setters add or replace one key through update and
         * leave the other devices' entries untouched.
         */
        val doubleTapActions = MutableStateFlow(demoModeInfo.devicesMappedTo { doubleTapAction })
        val tapSensitivities = MutableStateFlow(demoModeInfo.devicesMappedTo { tapSensitivity })
    }

    private val info = state.demoModeInfo

    override val autoOnFeatureState: Flow<FeatureState> = flowOf(info.autoOnFeatureState)
    /**
     * Always reports Success: the current value first, then each new value written to
     * state.autoOn.
     */
    override val autoOnState = state.autoOn.map { AsyncResult.Success(it) }
    override val adaptiveBandwidthFeatureState: Flow<FeatureState> = flowOf(info.adaptiveBandwidthFeatureState)
    /**
     * The stored Boolean becomes HfpWideBandState: true gives ENABLED and false gives DISABLED.
     */
    override val adaptiveBandwidthState = state.adaptiveBandwidth.map {
        AsyncResult.Success(if (it) HfpWideBandState.ENABLED else HfpWideBandState.DISABLED)
    }
    override val doubleTapActionFeatureStates = flowOf(info.devicesMappedTo { doubleTapActionFeatureState })
    /**
     * A device whose value in the map is null comes out as a Failure carrying an internal error,
     * not as a Success.
     */
    override val doubleTapActionStates = state.doubleTapActions.map { map -> map.mapValues { it.value.toAsyncResult() } }
    override val tapSensitivityFeatureStates = flowOf(info.devicesMappedTo { tapSensitivityFeatureState })
    override val tapSensitivityStates = state.tapSensitivities.map { map -> map.mapValues { it.value.toAsyncResult() } }
    /**
     * Streaming availability reports the accept-end-call-or-accept-stream feature state, the same
     * one that gates setAcceptEndCallOrAcceptStream.
     */
    override val streamingAvailabilityState: Flow<FeatureState> = flowOf(info.acceptEndCallOrAcceptStreamFeatureState)
    override val isStreamingEnabled = state.acceptEndCallOrAcceptStream.map {
        AsyncResult.Success(if (it) AcceptEndCallOrAcceptStreamState.ENABLED else AcceptEndCallOrAcceptStreamState.DISABLED)
    }
    override val bluetoothClassicPairingConfigurationValue = state.bluetoothStreaming.map {
        AsyncResult.Success(if (it) BluetoothClassicPairingActivationState.ACTIVE else BluetoothClassicPairingActivationState.INACTIVE)
    }

    /**
     * The check runs before the write, so if it throws, autoOn keeps its old value.
     */
    override suspend fun setAutoOn(value: Boolean) {
        checkFeatureState(info.autoOnFeatureState)
        state.autoOn.value = value
    }

    override suspend fun setBluetoothStreaming(enabled: Boolean) {
        checkFeatureState(info.bluetoothClassicPairingConfigurationFeatureState)
        state.bluetoothStreaming.value = enabled
    }

    override suspend fun setAdaptiveBandwidth(enabled: Boolean) {
        checkFeatureState(info.adaptiveBandwidthFeatureState)
        state.adaptiveBandwidth.value = enabled
    }

    override suspend fun setAcceptEndCallOrAcceptStream(enabled: Boolean) {
        checkFeatureState(info.acceptEndCallOrAcceptStreamFeatureState)
        state.acceptEndCallOrAcceptStream.value = enabled
    }

    /**
     * device(deviceKey) throws for a key outside the data set before the feature check runs, so an
     * unknown key never gets an entry in the map.
     */
    override suspend fun setDoubleTapAction(deviceKey: DeviceKey, type: DoubleTapAction) {
        checkFeatureState(device(deviceKey).doubleTapActionFeatureState)
        state.doubleTapActions.update { it + (deviceKey to type) }
    }

    override suspend fun setTapSensitivity(deviceKey: DeviceKey, sensitivity: TapSensitivity) {
        checkFeatureState(device(deviceKey).tapSensitivityFeatureState)
        state.tapSensitivities.update { it + (deviceKey to sensitivity) }
    }

    /**
     * Only confirms that the key belongs to the data set, because device() throws otherwise.
     */
    override suspend fun updateTimestamp(deviceKey: DeviceKey) {
        device(deviceKey)
    }

    /**
     * Demo devices return no id; the lookup runs only so that an unknown key throws, as in the
     * other per-device calls.
     */
    override suspend fun readHearingSystemId(deviceKey: DeviceKey): String? = null.also { device(deviceKey) }

    override suspend fun readRendezvousId(deviceKey: DeviceKey): String? = null.also { device(deviceKey) }

    /**
     * Read from the data set rather than from State, and no setter in this class changes it.
     */
    override suspend fun getHfpValue(): HfpAvailabilityState =
        if (info.hfpAvailabilityFeatureState == FeatureState.Available) HfpAvailabilityState.AVAILABLE else HfpAvailabilityState.NOT_AVAILABLE

    override suspend fun getBluetoothClassicValue(): BluetoothClassicPairingState =
        if (info.bluetoothClassicPairingAvailabilityFeatureState == FeatureState.Available) BluetoothClassicPairingState.AVAILABLE
        else BluetoothClassicPairingState.NOT_AVAILABLE

    /**
     * Nothing is released here; the State stays alive for the next service built on the same data
     * set.
     */
    override suspend fun stop() {}

    /**
     * Finds the data set device whose key equals the given one. With no match it throws
     * SMException with DeviceNotPaired, and the message names the serial number.
     */
    private fun device(deviceKey: DeviceKey) = info.devices.find { it.deviceKey == deviceKey }
        ?: throw SMException(SMError.InvalidArgument(InvalidArgumentReason.DeviceNotPaired("No demo device ${deviceKey.serialNumber}")))

    /**
     * A non-null value becomes Success, and null becomes a Failure with InternalError.
     */
    private fun <T> T?.toAsyncResult(): AsyncResult<T, SMError> =
        this?.let { AsyncResult.Success(it) } ?: AsyncResult.Failure(SMError.InternalError("Value is null"))
}
