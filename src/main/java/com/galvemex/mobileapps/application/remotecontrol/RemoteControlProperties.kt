/*
 * What the remote control service tells: the adjustments of the active program (value, range,
 * availability), volume and mute per side, equalizer, and the programs.
 */
package com.galvemex.mobileapps.application.remotecontrol

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.devices.DeviceProperties
import com.galvemex.mobileapps.application.devices.DevicesManager
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.application.services.StartedService
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBandsRange
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideState
import kotlinx.coroutines.flow.Flow

/**
 * Most adjustments come as a value flow plus an availability flow. Ambient balance, volume and
 * tinnitus also carry a Range flow that bounds their value.
 */
interface RemoteControlProperties : DeviceProperties {
    val clarityControlValue: Flow<Double>
    val clarityControlAvailable: Flow<Boolean>
    val comfortControlValue: Flow<Double>
    val comfortControlAvailable: Flow<Boolean>
    val ambientBalanceValue: Flow<Double>
    val ambientBalanceRange: Flow<Range<Double>>
    val ambientBalanceAvailable: Flow<Boolean>
    val directionalityControlValue: Flow<Double>
    val directionalityControlAvailable: Flow<Boolean>
    val steeringOverride: Flow<SteeringOverrideState>
    val steeringOverrideAvailable: Flow<Boolean>
    val micAttenuationAvailabilityState: Flow<Boolean>
    /**
     * Mute state is kept per side as a SideRelatedPair, while its availability is one flag for
     * both sides.
     */
    val micAttenuationStates: Flow<SideRelatedPair<Boolean>>
    /**
     * Volume is the only adjustment whose value and range are both split by side; a slider for one
     * side should use that side's range.
     */
    val volumeControlValue: Flow<SideRelatedPair<Double>>
    val volumeControlRange: Flow<SideRelatedPair<Range<Double>>>
    val volumeControlAvailable: Flow<Boolean>
    val tinnitusValue: Flow<Double>
    val tinnitusRange: Flow<Range<Double>>
    val tinnitusAvailable: Flow<Boolean>
    val equalizerBands: Flow<EqualizerBands>
    val equalizerBandsRange: Flow<EqualizerBandsRange>
    val equalizerAvailablePresets: Flow<List<EqualizerPresetType>>
    val equalizerControlAvailable: Flow<Boolean>
    /**
     * Holds the app's Program type, built from the SDK program, so customName and isOptional work
     * on these values.
     */
    val activeProgram: Flow<Program>
    val programs: Flow<List<Program>>
    /**
     * Kept apart from programs: collectors that offer programs to switch to should read this flow,
     * not the full list.
     */
    val activatablePrograms: Flow<List<Program>>
}

/**
 * Gives the properties as flows, but actions only through whileStarted. That call runs the block
 * with RemoteControlActions as receiver and returns what the block returns.
 */
interface RemoteControlManager : RemoteControlProperties, DevicesManager {
    suspend fun <T> whileStarted(performActions: suspend RemoteControlActions.() -> T): T
}

/**
 * The started remote control service of the mobile SDK: besides the app's properties and actions,
 * the features of the SDK that only this service has (wind noise canceller, DNN noise reduction,
 * resets, media-sense working point).
 */
interface StartedRemoteControlService :
    RemoteControlProperties,
    RemoteControlActions,
    StartedService<RemoteControlProperties, RemoteControlActions> {
    /**
     * The started service is its own properties and actions object, so StartedService callers get
     * back this same instance, with no wrapper around it.
     */
    override val properties: RemoteControlProperties
        get() = this
    /**
     * Same instance as properties, seen through the actions interface.
     */
    override val actions: RemoteControlActions
        get() = this

    val windNoiseCancellerAvailable: Flow<Boolean>
    /**
     * Reported per DeviceKey, matching setWindNoiseCancellerEnabled, which switches one device at
     * a time.
     */
    val windNoiseCancellerStatus: Flow<Map<DeviceKey, Boolean>>
    val dnnNoiseReductionAvailable: Flow<Boolean>
    val dnnNoiseReductionValue: Flow<Double>

    suspend fun resetVolume()
    suspend fun setWindNoiseCancellerEnabled(deviceKey: DeviceKey, enabled: Boolean)
    suspend fun setMediaSenseAutomatWorkingPointToSpeechOnly()
    suspend fun setDnnNoiseReductionValue(value: Double)
    /**
     * A call of its own next to setDnnNoiseReductionValue, so a preview does not go through the
     * value setter.
     */
    suspend fun setDnnNoiseReductionPreviewValue(value: Double)
    suspend fun resetAmbientBalanceValue()
}
