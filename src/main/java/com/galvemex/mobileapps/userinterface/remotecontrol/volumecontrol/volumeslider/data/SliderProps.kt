package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data

import com.galvemex.mobileapps.audiologicalcore.ActionSide

/**
 * The volume sliders of the screen: each side's slider (null when that side isn't shown), whether
 * only one side is available, the split/join state and button, and where a moved value goes.
 */
data class SliderProps(
    val bothSlider: SliderSide? = null,
    val rightSlider: SliderSide? = null,
    val leftSlider: SliderSide? = null,
    val isSingleSide: Boolean = false,
    val isSplit: Boolean = false,
    val showSplitJoin: Boolean = false,
    val onSplitJoinClicked: () -> Unit = {},
    val splitJoinEnabled: Boolean = false,
    val onValueSet: (ActionSide, Float) -> Unit = { _, _ -> }
)
