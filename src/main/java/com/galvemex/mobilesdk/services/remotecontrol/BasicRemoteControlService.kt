/*
 * The basic remote control of a set of paired devices: programs, volume, mute and the sound
 * settings. programs lists every program of the devices, activatablePrograms those the user can
 * switch to (fitted ones, and optional ones the user added).
 */
package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.services.common.DeviceService

interface BasicRemoteControlService : DeviceService {
    val programs: Observable<List<Program>>
    val activatablePrograms: Observable<List<Program>>
    val activeProgram: Observable<Program>

    val clarityControlFeature: ClarityControlFeature
    val comfortControlFeature: ComfortControlFeature
    val directionalityControlFeature: DirectionalityControlFeature
    val dnnNoiseReductionFeature: DnnNoiseReductionFeature
    val ambientBalance: AmbientBalanceModifier
    val tinnitusNoiser: TinnitusNoiserFeature
    val vcVolume: VolumeFeature
    val mute: MuteFeature
    val equalizerFeature: EqualizerFeature
    val windNoiseCancellerFeature: WindNoiseCancellerFeature
    val steeringOverride: SteeringOverrideFeature
    val fittingIdFeature: FittingIdFeature

    fun setActiveProgram(program: Program, completion: Completion<Unit>)

    fun rename(program: Program, name: String, completion: Completion<Unit>)

    fun resetName(program: Program, completion: Completion<Unit>)

    fun addOptionalAppProgram(program: Program, completion: Completion<Unit>)

    fun removeOptionalAppProgram(program: Program, completion: Completion<Unit>)

    /** Sets both sides to the lower of their two volumes */
    fun syncVcVolumeToLowest(completion: Completion<Unit>)

    /** Sets the volume of both sides back to the fitted value (0) */
    fun resetVolume(completion: Completion<Unit>)

    fun setMediaSenseAutomatWorkingPointToSpeechOnly(completion: Completion<Unit>)

    /** Sets the ambient balance back to the fitted value (0) */
    fun resetAmbientBalance(completion: Completion<Unit>)
}
