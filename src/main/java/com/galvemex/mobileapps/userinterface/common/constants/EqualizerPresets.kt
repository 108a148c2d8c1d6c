/*
 * Defines named equalizer presets, each a shared mutable list of three integers.
 */
package com.galvemex.mobileapps.userinterface.common.constants

object EqualizerPresets {
    val PresetFlat = arrayListOf(0, 0, 0)

    val PresetComfort = arrayListOf(-2, 2, -2)

    val PresetClarity = arrayListOf(-4, -2, -2)
}
