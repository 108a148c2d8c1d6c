/*
 * The settings of the basic remote control, one interface for each. A write completes with
 * Success once every running device has taken the value, and the feature's value then shows it;
 * a value outside the feature's range, or a write while the feature is not available, fails
 * without reaching the devices. preview lets the user hear a value without keeping it: the next
 * set (or a restart of the devices) replaces it.
 */
package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice

typealias Completion<T> = (AsyncResult<T, SMError>) -> Unit

/** A value the user moves between the fitted ends of its range, with a preview */
interface PreviewableControlFeature {
    val value: Observable<Double>
    val available: Observable<Boolean>

    fun set(value: Double, completion: Completion<Unit>)

    fun preview(value: Double, completion: Completion<Unit>)
}

interface ClarityControlFeature : PreviewableControlFeature

interface ComfortControlFeature : PreviewableControlFeature

interface DirectionalityControlFeature : PreviewableControlFeature

interface DnnNoiseReductionFeature : PreviewableControlFeature

/** A value whose range the devices report */
interface RangedValueFeature {
    val value: Observable<Double>
    val range: Observable<Range<Double>>
    val available: Observable<Boolean>

    fun setValue(value: Double, completion: Completion<Unit>)
}

interface AmbientBalanceModifier : RangedValueFeature

interface TinnitusNoiserFeature : RangedValueFeature

interface VolumeFeature {
    val value: Observable<SideRelatedPair<Double>>
    val range: Observable<SideRelatedPair<Range<Double>>>
    val available: Observable<Boolean>

    fun setValue(value: SideRelatedPair<Double>, completion: Completion<Unit>)

    fun setValueLeft(value: Double, completion: Completion<Unit>)

    fun setValueRight(value: Double, completion: Completion<Unit>)
}

interface MuteFeature {
    val available: Observable<Boolean>
    val muteEnabled: Observable<SideRelatedPair<Boolean>>

    fun setMuteEnable(enabled: SideRelatedPair<Boolean>, completion: Completion<Unit>)

    fun setMuteEnableLeft(enabled: Boolean, completion: Completion<Unit>)

    fun setMuteEnableRight(enabled: Boolean, completion: Completion<Unit>)
}

interface EqualizerFeature {
    val bandSteps: Observable<EqualizerBands>
    val ranges: Observable<EqualizerBandsRange>
    val availablePresets: Observable<List<EqualizerPresetType>>
    val available: Observable<Boolean>

    fun set(bandSteps: EqualizerBands, completion: Completion<Unit>)

    fun set(preset: EqualizerPresetType, completion: Completion<Unit>)

    /** Back to the fitted sound: every band at 0 */
    fun reset(completion: Completion<Unit>)
}

interface WindNoiseCancellerFeature {
    val available: Observable<Boolean>
    val values: Observable<Map<PairedDevice, Boolean>>

    fun enable(device: PairedDevice, completion: Completion<Unit>)

    fun disable(device: PairedDevice, completion: Completion<Unit>)
}

interface SteeringOverrideFeature {
    val state: Observable<SteeringOverrideState>
    val available: Observable<Boolean>

    fun set(state: SteeringOverrideState, completion: Completion<Unit>)
}

interface FittingIdFeature {
    fun read(device: PairedDevice, completion: Completion<FittingId>)
}
