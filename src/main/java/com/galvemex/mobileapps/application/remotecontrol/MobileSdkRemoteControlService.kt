/*
 * Adapts the mobile SDK's BasicRemoteControlService to the app's StartedRemoteControlService
 * interface. Each readable setting comes from an SDK Observable turned into a Flow with asFlow, or
 * with asDeviceKeyFlow for per-device values, and SDK programs are wrapped into the app's Program
 * type on the way out. Every write is a suspend function that runs the SDK call inside
 * suspendForAsyncResult, passing the callback it supplies as the SDK call's last argument. Writes
 * that take a Program first map it back to the SDK program with the same id. Device properties are
 * delegated to a DeviceServiceDelegate built over the same SDK service, and stop shuts that
 * service down.
 */
package com.galvemex.mobileapps.application.remotecontrol

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.devices.DeviceProperties
import com.galvemex.mobileapps.application.devices.DeviceServiceDelegate
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.application.util.asDeviceKeyFlow
import com.galvemex.mobileapps.application.util.asFlow
import com.galvemex.mobileapps.application.util.pairedDevice
import com.galvemex.mobileapps.application.util.stop
import com.galvemex.mobileapps.application.util.suspendForAsyncResult
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.remotecontrol.AmbientBalanceModifier
import com.galvemex.mobilesdk.services.remotecontrol.BasicRemoteControlService
import com.galvemex.mobilesdk.services.remotecontrol.ClarityControlFeature
import com.galvemex.mobilesdk.services.remotecontrol.ComfortControlFeature
import com.galvemex.mobilesdk.services.remotecontrol.DirectionalityControlFeature
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBandsRange
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import com.galvemex.mobilesdk.services.remotecontrol.FittingId
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideState
import com.galvemex.mobilesdk.services.remotecontrol.WindNoiseCancellerFeature
import com.galvemex.mobilesdk.services.remotecontrol.Program as SdkProgram

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 *  Implementation of [StartedRemoteControlService] using the mobile SDK.
 */
class MobileSdkRemoteControlService(private val basicRemoteControlService: BasicRemoteControlService) : StartedRemoteControlService, DeviceProperties by DeviceServiceDelegate(basicRemoteControlService) {
    /**
     * Like the other feature getters below, this reads the feature from the SDK service on every
     * access instead of caching it, so each set or preview call goes to whatever feature object
     * the service holds at that moment.
     */
    private val clarityControl: ClarityControlFeature
        get() = basicRemoteControlService.clarityControlFeature

    private val comfortControl: ComfortControlFeature
        get() = basicRemoteControlService.comfortControlFeature

    private val directionalityControl: DirectionalityControlFeature
        get() = basicRemoteControlService.directionalityControlFeature

    private val ambientBalanceControl: AmbientBalanceModifier
        get() = basicRemoteControlService.ambientBalance

    /**
     * Full SDK program list, read synchronously through its current value by msdkProgram to turn
     * an app Program back into the SDK object.
     */
    private val allPrograms: Observable<List<SdkProgram>>
        get() = basicRemoteControlService.programs

    /**
     * Every emission is wrapped in a new Program, so consumers get fresh app objects per update
     * rather than the SDK instances.
     */
    override val activeProgram: Flow<Program> = basicRemoteControlService.activeProgram.asFlow().map { Program(it) }

    override val programs: Flow<List<Program>> = basicRemoteControlService.programs.asFlow().map { programs -> programs.map { Program(it) } }

    /**
     * The activatable list is wrapped the same way, but msdkProgram resolves ids against the full
     * program list, not this one.
     */
    override val activatablePrograms: Flow<List<Program>> = basicRemoteControlService.activatablePrograms.asFlow().map { programs -> programs.map { Program(it) } }

    /**
     * The feature getter runs once here during construction, so these flows stay bound to the
     * feature object present at that time, while the setters further down re-read the getter on
     * each call.
     */
    override val clarityControlValue: Flow<Double> = clarityControl.value.asFlow()

    override val clarityControlAvailable: Flow<Boolean> = clarityControl.available.asFlow()

    override val comfortControlValue: Flow<Double> = comfortControl.value.asFlow()

    override val comfortControlAvailable: Flow<Boolean> = comfortControl.available.asFlow()

    override val ambientBalanceValue: Flow<Double> = ambientBalanceControl.value.asFlow()

    override val ambientBalanceRange: Flow<Range<Double>> = ambientBalanceControl.range.asFlow()

    override val ambientBalanceAvailable: Flow<Boolean> = ambientBalanceControl.available.asFlow()

    override val directionalityControlValue: Flow<Double> = directionalityControl.value.asFlow()

    override val directionalityControlAvailable: Flow<Boolean> = directionalityControl.available.asFlow()

    /**
     * Availability and per-side mute states both come from the SDK mute feature; muteEnabled
     * carries one Boolean for each side.
     */
    override val micAttenuationAvailabilityState: Flow<Boolean> = basicRemoteControlService.mute.available.asFlow()

    override val micAttenuationStates: Flow<SideRelatedPair<Boolean>> = basicRemoteControlService.mute.muteEnabled.asFlow()

    override val tinnitusValue: Flow<Double> = basicRemoteControlService.tinnitusNoiser.value.asFlow()

    override val tinnitusRange: Flow<Range<Double>> = basicRemoteControlService.tinnitusNoiser.range.asFlow()

    override val tinnitusAvailable: Flow<Boolean> = basicRemoteControlService.tinnitusNoiser.available.asFlow()

    override val equalizerBands: Flow<EqualizerBands> = basicRemoteControlService.equalizerFeature.bandSteps.asFlow()

    override val equalizerBandsRange: Flow<EqualizerBandsRange> = basicRemoteControlService.equalizerFeature.ranges.asFlow()

    override val equalizerAvailablePresets: Flow<List<EqualizerPresetType>> =
        basicRemoteControlService.equalizerFeature.availablePresets.asFlow()

    override val equalizerControlAvailable: Flow<Boolean> = basicRemoteControlService.equalizerFeature.available.asFlow()

    override val windNoiseCancellerAvailable: Flow<Boolean> = basicRemoteControlService.windNoiseCancellerFeature.available.asFlow()

    /**
     * asDeviceKeyFlow keys each value by DeviceKey, so the map holds one enabled flag per device.
     */
    override val windNoiseCancellerStatus: Flow<Map<DeviceKey, Boolean>> = basicRemoteControlService.windNoiseCancellerFeature.values.asDeviceKeyFlow()

    override val steeringOverride: Flow<SteeringOverrideState> = basicRemoteControlService.steeringOverride.state.asFlow()

    override val steeringOverrideAvailable: Flow<Boolean> = basicRemoteControlService.steeringOverride.available.asFlow()

    /**
     * Volume value and range are per side, so left and right can differ, for example after
     * setVolumeLeft.
     */
    override val volumeControlValue: Flow<SideRelatedPair<Double>> = basicRemoteControlService.vcVolume.value.asFlow()

    override val volumeControlRange: Flow<SideRelatedPair<Range<Double>>> = basicRemoteControlService.vcVolume.range.asFlow()

    override val volumeControlAvailable: Flow<Boolean> = basicRemoteControlService.vcVolume.available.asFlow()

    override val dnnNoiseReductionAvailable: Flow<Boolean> = basicRemoteControlService.dnnNoiseReductionFeature.available.asFlow()

    override val dnnNoiseReductionValue: Flow<Double> = basicRemoteControlService.dnnNoiseReductionFeature.value.asFlow()

    /**
     * msdkProgram runs inside the block; if no SDK program has the same id, first throws
     * NoSuchElementException and the SDK call is never made. The program methods below share this
     * behaviour.
     */
    override suspend fun setActiveProgram(program: Program) {
        suspendForAsyncResult { basicRemoteControlService.setActiveProgram(program.msdkProgram(), it) }
    }

    override suspend fun setProgramName(program: Program, name: String) {
        suspendForAsyncResult { basicRemoteControlService.rename(program.msdkProgram(), name, it) }
    }

    override suspend fun resetProgramName(program: Program) {
        suspendForAsyncResult { basicRemoteControlService.resetName(program.msdkProgram(), it) }
    }

    override suspend fun addOptionalProgram(program: Program) {
        suspendForAsyncResult { basicRemoteControlService.addOptionalAppProgram(program.msdkProgram(), it) }
    }

    override suspend fun removeOptionalProgram(program: Program) {
        suspendForAsyncResult { basicRemoteControlService.removeOptionalAppProgram(program.msdkProgram(), it) }
    }

    override suspend fun setClarityControlValue(value: Double) {
        suspendForAsyncResult { clarityControl.set(value, it) }
    }

    /**
     * Goes to the same feature as setClarityControlValue and differs only in calling preview
     * instead of set; the comfort, directionality and noise reduction pairs follow the same
     * pattern.
     */
    override suspend fun setClarityControlPreviewValue(value: Double) {
        suspendForAsyncResult { clarityControl.preview(value, it) }
    }

    override suspend fun setComfortControlValue(value: Double) {
        suspendForAsyncResult { comfortControl.set(value, it) }
    }

    override suspend fun setComfortControlPreviewValue(value: Double) {
        suspendForAsyncResult { comfortControl.preview(value, it) }
    }

    override suspend fun setDirectionalityControlValue(value: Double) {
        suspendForAsyncResult { directionalityControl.set(value, it) }
    }

    override suspend fun setDirectionalityControlPreviewValue(value: Double) {
        suspendForAsyncResult { directionalityControl.preview(value, it) }
    }

    override suspend fun setSteeringOverrideValue(steeringOverrideState: SteeringOverrideState) {
        suspendForAsyncResult { basicRemoteControlService.steeringOverride.set(steeringOverrideState, it) }
    }

    override suspend fun setMuteState(muteEnabled: Boolean) {
        // Applies one value to both sides, so false becomes SideRelatedPair(false, false) in a
        // single SDK call.
        suspendForAsyncResult { basicRemoteControlService.mute.setMuteEnable(SideRelatedPair(muteEnabled, muteEnabled), it) }
    }

    override suspend fun setMuteState(muteEnabled: Boolean, side: Side) {
        suspendForAsyncResult {
            // The when covers both Side values, so only the chosen side's setter is called and the
            // other side is left untouched.
            when (side) {
                Side.LEFT -> basicRemoteControlService.mute.setMuteEnableLeft(muteEnabled, it)
                Side.RIGHT -> basicRemoteControlService.mute.setMuteEnableRight(muteEnabled, it)
            }
        }
    }

    /**
     * The pair is handed to the SDK unchanged; the volume is not clamped against
     * volumeControlRange here.
     */
    override suspend fun setVolume(pair: SideRelatedPair<Double>) {
        suspendForAsyncResult {
            basicRemoteControlService.vcVolume.setValue(pair, it)
        }
    }

    override suspend fun setVolumeLeft(left: Double) {
        suspendForAsyncResult { basicRemoteControlService.vcVolume.setValueLeft(left, it) }
    }

    override suspend fun setVolumeRight(right: Double) {
        suspendForAsyncResult { basicRemoteControlService.vcVolume.setValueRight(right, it) }
    }

    /**
     * Syncing is done entirely by the SDK; nothing is computed here.
     */
    override suspend fun syncVolumeToLowest() {
        suspendForAsyncResult { basicRemoteControlService.syncVcVolumeToLowest(it) }
    }

    override suspend fun resetVolume() {
        suspendForAsyncResult { basicRemoteControlService.resetVolume(it) }
    }

    override suspend fun setTinnitusValue(value: Double) {
        suspendForAsyncResult { basicRemoteControlService.tinnitusNoiser.setValue(value, it) }
    }

    /**
     * Overload of equalizerFeature.set taking explicit band steps; setEqualizerPreset uses the
     * overload taking a preset type.
     */
    override suspend fun setEqualizerSteps(bandSteps: EqualizerBands) {
        suspendForAsyncResult {
            basicRemoteControlService.equalizerFeature.set(bandSteps, it)
        }
    }

    override suspend fun setEqualizerPreset(preset: EqualizerPresetType) {
        suspendForAsyncResult { basicRemoteControlService.equalizerFeature.set(preset, it) }
    }

    override suspend fun resetEqualizerSteps() {
        suspendForAsyncResult { basicRemoteControlService.equalizerFeature.reset(it) }
    }

    override suspend fun setWindNoiseCancellerEnabled(deviceKey: DeviceKey, enabled: Boolean) {
        suspendForAsyncResult {

            // The DeviceKey is turned into the SDK paired device inside the block, before either
            // SDK call is chosen.
            val device = deviceKey.pairedDevice()

            // The enabled flag picks enable or disable on the same feature, and both receive the
            // same callback, so the caller resumes the same way in either case.
            basicRemoteControlService.windNoiseCancellerFeature.let { windNoiseCancellerFeature: WindNoiseCancellerFeature ->
                if (enabled) {
                    windNoiseCancellerFeature.enable(device, it)
                } else {
                    windNoiseCancellerFeature.disable(device, it)
                }
            }
        }
    }

    /**
     * Unlike the other calls, this one returns the FittingId that suspendForAsyncResult yields
     * from the read callback for the given device.
     */
    override suspend fun getFittingId(deviceKey: DeviceKey): FittingId =
        suspendForAsyncResult { basicRemoteControlService.fittingIdFeature.read(deviceKey.pairedDevice(), it) }

    override suspend fun setMediaSenseAutomatWorkingPointToSpeechOnly() {
        suspendForAsyncResult { basicRemoteControlService.setMediaSenseAutomatWorkingPointToSpeechOnly(it) }
    }

    /**
     * Goes through the ambientBalance modifier, while resetAmbientBalanceValue calls
     * resetAmbientBalance on the service itself.
     */
    override suspend fun setAmbientBalanceValue(value: Double) {
        suspendForAsyncResult { ambientBalanceControl.setValue(value, it) }
    }

    override suspend fun setDnnNoiseReductionValue(value: Double) {
        suspendForAsyncResult { basicRemoteControlService.dnnNoiseReductionFeature.set(value, it) }
    }

    override suspend fun setDnnNoiseReductionPreviewValue(value: Double) {
        suspendForAsyncResult { basicRemoteControlService.dnnNoiseReductionFeature.preview(value, it) }
    }

    override suspend fun resetAmbientBalanceValue() {
        suspendForAsyncResult { basicRemoteControlService.resetAmbientBalance(it) }
    }

    /**
     * Calls the imported stop helper directly rather than through suspendForAsyncResult, so no SDK
     * callback is passed.
     */
    override suspend fun stop() {
        basicRemoteControlService.stop()
    }

    /**
     * Linear search by id in the current snapshot of allPrograms. A Program whose id has since
     * left the SDK list makes first throw NoSuchElementException, for example when an earlier
     * emission is used after the program was removed.
     */
    private fun Program.msdkProgram(): SdkProgram = allPrograms.value.first { it.id == this.id }
}
