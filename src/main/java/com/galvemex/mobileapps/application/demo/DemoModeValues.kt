/*
 * Values of the demo data set: a value for one program, a default value with its range, and the
 * equalizer of one program.
 */
package com.galvemex.mobileapps.application.demo

import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBandsRange
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType

data class DemoModeProgramValue<T>(val programId: Int, val value: T)

data class DefaultValueWithRange<T : Comparable<T>>(val defaultValue: T, val range: Range<T>)

data class ProgramEqualizerInfo(
    val bands: EqualizerBands,
    val range: EqualizerBandsRange,
    val presets: List<EqualizerPresetType>,
)
