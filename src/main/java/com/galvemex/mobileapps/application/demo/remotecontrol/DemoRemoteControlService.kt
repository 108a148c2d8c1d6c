/*
 * Remote control of demo mode, on the values of the demo data set. Programs, per-program
 * adjustments, volume, mute, steering and equalizer are kept in the State (per data set), so a
 * change shows in every flow and survives a restart of the service. Adjustments that the active
 * program lacks are refused with the SMException the devices would give.
 */
package com.galvemex.mobileapps.application.demo.remotecontrol

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.demo.DemoDeviceServiceDelegate
import com.galvemex.mobileapps.application.demo.DemoModeInfo
import com.galvemex.mobileapps.application.demo.DemoModeProgramValue
import com.galvemex.mobileapps.application.demo.checkFeatureState
import com.galvemex.mobileapps.application.devices.DeviceProperties
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlActions
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlProperties
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.application.services.StartedService
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import com.galvemex.mobilesdk.services.remotecontrol.FittingId
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Remote control over a State shared per data set. The ProgramFeature inside the State holds the
 * active program and the program list, and many flows here are keyed on its activeProgramFlow, so
 * switching programs changes the values, ranges and availability shown. Clarity, comfort,
 * directionality, ambient balance and tinnitus are ProgramSpecificAdjustmentFeature objects built
 * on the per-program tables. Volume, mute, steering override and equalizer bands are
 * MutableStateFlows written by the setters. Device lists and states come from
 * DemoDeviceServiceDelegate over the same data set.
 */
class DemoRemoteControlService(
    private val state: State,
) : RemoteControlProperties,
    RemoteControlActions,
    StartedService<RemoteControlProperties, RemoteControlActions>,
    DeviceProperties by DemoDeviceServiceDelegate(state.demoModeInfo) {

    class State(val demoModeInfo: DemoModeInfo) {
        /**
         * Starts from the data set's active and available programs and is handed GlobalScope
         * rather than a scope owned by the service; stop() below cancels nothing.
         */
        val programFeature = ProgramFeature(ProgramFeature.State(demoModeInfo.activeProgram, demoModeInfo.availablePrograms), GlobalScope)
        private val activeProgram = programFeature.activeProgramFlow
        /**
         * Each adjustment is given its per-program table together with the active program flow.
         */
        val clarity = ProgramSpecificAdjustmentFeature(demoModeInfo.clarityAvailablePrograms, activeProgram)
        val comfort = ProgramSpecificAdjustmentFeature(demoModeInfo.comfortAvailablePrograms, activeProgram)
        val directionality = ProgramSpecificAdjustmentFeature(demoModeInfo.directionalityAvailablePrograms, activeProgram)
        /**
         * The ambient and tinnitus tables carry a default with a range, but only the default is
         * passed on. The ranges are served separately by ambientBalanceRange and tinnitusRange.
         */
        val ambientBalance = ProgramSpecificAdjustmentFeature(
            demoModeInfo.ambientAvailablePrograms.map { DemoModeProgramValue(it.programId, it.value.defaultValue) }, activeProgram
        )
        val tinnitus = ProgramSpecificAdjustmentFeature(
            demoModeInfo.tinnitusAvailablePrograms.map { DemoModeProgramValue(it.programId, it.value.defaultValue) }, activeProgram
        )
        /**
         * Each side starts at the default of the first entry in its device's volume table. A side
         * with no device, or with an empty table, starts null.
         */
        val volume = MutableStateFlow(demoModeInfo.sideValue { volumeAvailablePrograms.firstOrNull()?.value?.defaultValue })
        /**
         * Mute is held per side, starting from each device's micAttenuationState, and is null for
         * a side without a device.
         */
        val mute = MutableStateFlow(demoModeInfo.sideValue { micAttenuationState })
        val steeringOverride = MutableStateFlow(demoModeInfo.steeringOverrideState)
        /**
         * Bands are keyed by program id, so each program keeps its own equalizer setting. If the
         * table repeats a program id, associate keeps the last entry.
         */
        val equalizerBands = MutableStateFlow(demoModeInfo.equalizerInfo.associate { it.programId to it.value.bands })
    }

    private val info = state.demoModeInfo
    private val programFeature = state.programFeature
    private val activeProgramState = programFeature.activeProgramFlow
    private val equalizerInfo = activeProgramState.perActiveProgram(info.equalizerInfo)

    override val clarityControlValue = state.clarity.value
    override val clarityControlAvailable = state.clarity.available
    override val comfortControlValue = state.comfort.value
    override val comfortControlAvailable = state.comfort.available
    override val ambientBalanceValue = state.ambientBalance.value
    override val ambientBalanceRange: Flow<Range<Double>> =
        activeProgramState.perActiveProgram(info.ambientAvailablePrograms).map { it.range }
    override val ambientBalanceAvailable = state.ambientBalance.available
    override val directionalityControlValue = state.directionality.value
    override val directionalityControlAvailable = state.directionality.available
    override val steeringOverride: Flow<SteeringOverrideState> = state.steeringOverride
    override val steeringOverrideAvailable: Flow<Boolean> = flowOf(info.steeringOverrideAvailable)
    override val micAttenuationAvailabilityState: Flow<Boolean> = flowOf(info.micAttenuationFeatureState == FeatureState.Available)
    override val micAttenuationStates: Flow<SideRelatedPair<Boolean>> = state.mute
    override val volumeControlValue: Flow<SideRelatedPair<Double>> = state.volume
    /**
     * Null programs are dropped. For each active program, each side's range is looked up by
     * program id in that device's volume table, and a side with no device or no matching entry
     * gets null.
     */
    override val volumeControlRange: Flow<SideRelatedPair<Range<Double>>> = activeProgramState.filterNotNull().map { program ->
        info.sideValue { volumeAvailablePrograms.firstOrNull { it.programId == program.id }?.value?.range }
    }
    /**
     * True when any device has a non-empty volume table. It is fixed for the data set and does not
     * follow the active program.
     */
    override val volumeControlAvailable: Flow<Boolean> = flowOf(info.devices.any { it.volumeAvailablePrograms.isNotEmpty() })
    override val tinnitusValue = state.tinnitus.value
    override val tinnitusRange: Flow<Range<Double>> =
        activeProgramState.perActiveProgram(info.tinnitusAvailablePrograms).map { it.range }
    override val tinnitusAvailable = state.tinnitus.available
    /**
     * Emits whenever either the active program or the band map changes. A program with no entry in
     * the map gives null, which filterNotNull drops, so nothing is emitted for that program.
     */
    override val equalizerBands: Flow<EqualizerBands> = combine(activeProgramState.filterNotNull(), state.equalizerBands) { program, bands ->
        bands[program.id]
    }.filterNotNull()
    override val equalizerBandsRange = equalizerInfo.map { it.range }
    override val equalizerAvailablePresets = equalizerInfo.map { it.presets }
    /**
     * A null active program is compared against non-null ids, so it gives false.
     */
    override val equalizerControlAvailable: Flow<Boolean> = activeProgramState.map { program ->
        info.equalizerInfo.any { it.programId == program?.id }
    }
    override val activeProgram: Flow<Program> = activeProgramState.filterNotNull()
    override val programs: Flow<List<Program>> = programFeature.programsFlow
    override val activatablePrograms: Flow<List<Program>> = programFeature.activatableProgramsFlow

    override val properties: RemoteControlProperties get() = this
    override val actions: RemoteControlActions get() = this

    override suspend fun setSteeringOverrideValue(steeringOverrideState: SteeringOverrideState) {
        // The Boolean from the data set is turned into a FeatureState so the shared check can
        // refuse the call the same way it does for other features.
        checkFeatureState(if (info.steeringOverrideAvailable) FeatureState.Available else FeatureState.NotSupported)
        state.steeringOverride.value = steeringOverrideState
    }

    /**
     * Ambient balance and tinnitus have no preview setter in this class. The other preview calls
     * go to setPreviewValue on the same feature object as the final value.
     */
    override suspend fun setClarityControlValue(value: Double) = state.clarity.setValue(value)
    override suspend fun setClarityControlPreviewValue(value: Double) = state.clarity.setPreviewValue(value)
    override suspend fun setComfortControlValue(value: Double) = state.comfort.setValue(value)
    override suspend fun setComfortControlPreviewValue(value: Double) = state.comfort.setPreviewValue(value)
    override suspend fun setAmbientBalanceValue(value: Double) = state.ambientBalance.setValue(value)
    override suspend fun setDirectionalityControlValue(value: Double) = state.directionality.setValue(value)
    override suspend fun setDirectionalityControlPreviewValue(value: Double) = state.directionality.setPreviewValue(value)
    override suspend fun setTinnitusValue(value: Double) = state.tinnitus.setValue(value)

    override suspend fun setMuteState(muteEnabled: Boolean) {
        checkFeatureState(info.micAttenuationFeatureState)
        // Sets both sides to the new value but keeps a null side null, so a side without a device
        // stays absent. For example, left=false and right=null with muteEnabled=true becomes
        // left=true and right=null.
        state.mute.update { SideRelatedPair(it.left?.let { muteEnabled }, it.right?.let { muteEnabled }) }
    }

    override suspend fun setMuteState(muteEnabled: Boolean, side: Side) {
        checkFeatureState(info.micAttenuationFeatureState)
        // Writes the named side even if it was null before. Any side other than LEFT is treated as
        // RIGHT.
        state.mute.update { if (side == Side.LEFT) it.copy(left = muteEnabled) else it.copy(right = muteEnabled) }
    }

    /**
     * There is no feature check here. A null side in the pair keeps its current value: for
     * example, current (0.2, -0.1) with pair (0.5, null) gives (0.5, -0.1).
     */
    override suspend fun setVolume(pair: SideRelatedPair<Double>) {
        state.volume.update { SideRelatedPair(pair.left ?: it.left, pair.right ?: it.right) }
    }

    override suspend fun setVolumeLeft(left: Double) = state.volume.update { it.copy(left = left) }

    override suspend fun setVolumeRight(right: Double) = state.volume.update { it.copy(right = right) }

    /**
     * Both present sides take the lower of the two values, so (0.3, -0.2) becomes (-0.2, -0.2). A
     * null side stays null, and when both sides are null, lowest is null and nothing changes.
     */
    override suspend fun syncVolumeToLowest() = state.volume.update { volume ->
        val lowest = listOfNotNull(volume.left, volume.right).minOrNull()
        SideRelatedPair(volume.left?.let { lowest }, volume.right?.let { lowest })
    }

    override suspend fun setEqualizerPreset(preset: EqualizerPresetType) = setEqualizerSteps(preset.bands)

    override suspend fun resetEqualizerSteps() = setEqualizerSteps(EqualizerPresetType.Flat.bands)

    /**
     * The current program is read once. A null program gives NotSupported because no table id
     * matches null, and the write with program!! below relies on the check having thrown in that
     * case.
     */
    override suspend fun setEqualizerSteps(bandSteps: EqualizerBands) {
        val program = activeProgramState.value
        checkFeatureState(if (info.equalizerInfo.any { it.programId == program?.id }) FeatureState.Available else FeatureState.NotSupported)
        state.equalizerBands.update { it + (program!!.id to bandSteps) }
    }

    /**
     * Program calls go straight to the ProgramFeature held in State, whose activeProgramFlow
     * drives the per-program flows above.
     */
    override suspend fun setActiveProgram(program: Program) = programFeature.setActiveProgram(program)
    override suspend fun setProgramName(program: Program, name: String) = programFeature.setProgramName(program, name)
    override suspend fun resetProgramName(program: Program) = programFeature.resetProgramName(program)
    override suspend fun addOptionalProgram(program: Program) = programFeature.addOptionalProgram(program)
    override suspend fun removeOptionalProgram(program: Program) = programFeature.removeOptionalProgram(program)

    /** Demo devices carry no fitting */
    override suspend fun getFittingId(deviceKey: DeviceKey): FittingId? = null

    /**
     * Nothing is released here; the State and its ProgramFeature stay alive for the next service
     * built on the same data set.
     */
    override suspend fun stop() {}
}

/** The value of each side's demo device, null for a side without one */
private fun <T> DemoModeInfo.sideValue(value: com.galvemex.mobileapps.application.demo.DemoModeDeviceInfo.() -> T?) = SideRelatedPair(
    devices.firstOrNull { it.deviceKey.side == Side.LEFT }?.value(),
    devices.firstOrNull { it.deviceKey.side == Side.RIGHT }?.value(),
)
