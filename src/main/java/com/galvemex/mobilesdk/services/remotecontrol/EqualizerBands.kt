/*
 * The equalizer's steps for its three bands (low, mid, high); 0 is the fitted sound.
 */
package com.galvemex.mobilesdk.services.remotecontrol

data class EqualizerBands(val low: Int, val mid: Int, val high: Int) {
    fun toList(): List<Int> = listOf(low, mid, high)

    companion object {
        const val BAND_COUNT = 3

        fun fromList(steps: List<Int>): EqualizerBands {
            require(steps.size == BAND_COUNT) { "An equalizer has $BAND_COUNT bands, got ${steps.size} steps" }
            return EqualizerBands(steps[0], steps[1], steps[2])
        }
    }
}
