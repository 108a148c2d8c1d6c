/*
 * Declares the write operations a caller can perform on remote control settings, on top of the
 * shared DeviceActions. Every operation suspends. RemoteControlManagerImpl hands an instance of
 * this type to callers only as the receiver of a whileStarted block, so these methods are reached
 * from inside such a block.
 */
package com.galvemex.mobileapps.application.remotecontrol

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.devices.DeviceActions
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import com.galvemex.mobilesdk.services.remotecontrol.FittingId
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideState

interface RemoteControlActions : DeviceActions {
    suspend fun setSteeringOverrideValue(steeringOverrideState: SteeringOverrideState)

    suspend fun setClarityControlValue(value: Double)

    suspend fun setClarityControlPreviewValue(value: Double)

    suspend fun setComfortControlValue(value: Double)

    suspend fun setComfortControlPreviewValue(value: Double)

    suspend fun setAmbientBalanceValue(value: Double)

    suspend fun setDirectionalityControlValue(value: Double)

    suspend fun setDirectionalityControlPreviewValue(value: Double)

    suspend fun setMuteState(muteEnabled: Boolean)

    /**
     * Same mute flag as the overload above, with a Side argument added.
     */
    suspend fun setMuteState(muteEnabled: Boolean, side: Side)

    /**
     * Takes both side values in one SideRelatedPair, while setVolumeLeft and setVolumeRight each
     * take a single value.
     */
    suspend fun setVolume(pair: SideRelatedPair<Double>)

    suspend fun setVolumeLeft(left: Double)

    suspend fun setVolumeRight(right: Double)

    suspend fun syncVolumeToLowest()

    suspend fun setEqualizerPreset(preset: EqualizerPresetType)

    suspend fun resetEqualizerSteps()

    suspend fun setEqualizerSteps(bandSteps: EqualizerBands)

    suspend fun setTinnitusValue(value: Double)

    suspend fun setActiveProgram(program: Program)

    suspend fun setProgramName(program: Program, name: String)

    suspend fun resetProgramName(program: Program)

    suspend fun addOptionalProgram(program: Program)

    suspend fun removeOptionalProgram(program: Program)

    /**
     * Takes a DeviceKey explicitly and may return null, unlike the other members here, none of
     * which take a device argument.
     */
    suspend fun getFittingId(deviceKey: DeviceKey): FittingId?
}
