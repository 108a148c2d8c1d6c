/*
 * Named equalizer presets, each a fixed step per band; Flat is all zero, the fitted sound, used by
 * reset.
 */
package com.galvemex.mobilesdk.services.remotecontrol

enum class EqualizerPresetType(internal val bands: EqualizerBands) {
    Flat(EqualizerBands(0, 0, 0)),
    Comfort(EqualizerBands(2, 0, -2)),
    Clarity(EqualizerBands(-2, 0, 2)),
    RockPop(EqualizerBands(2, -1, 2)),
    JazzBlue(EqualizerBands(1, 1, 0)),
    Folk(EqualizerBands(0, 1, 1)),
    Country(EqualizerBands(1, 0, 1)),
    Classical(EqualizerBands(0, 0, 1)),
}
