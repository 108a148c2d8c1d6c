/*
 * A range for each of the three equalizer bands; contains accepts bands only when all three steps
 * fit.
 */
package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Range

data class EqualizerBandsRange(val low: Range<Int>, val mid: Range<Int>, val high: Range<Int>) {
    operator fun contains(bands: EqualizerBands) = bands.low in low && bands.mid in mid && bands.high in high
}
