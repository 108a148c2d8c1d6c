package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data

/** What the screen needs to draw one side's slider and its mute button. */
data class SliderSide(
    val muteButtonVisible: Boolean,
    val enabled: Boolean,
    val range: ClosedFloatingPointRange<Float>,
    val currentValue: Float,
    val defaultValue: Float,
    val isAttenuated: Boolean,
    val onMuteClicked: () -> Unit
)
