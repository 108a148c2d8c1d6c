package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager

import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.Slider

/** The left, right and combined volume sliders. */
data class VolumeSlidersState(
    val leftSlider: Slider,
    val rightSlider: Slider,
    val bothSlider: Slider
)
