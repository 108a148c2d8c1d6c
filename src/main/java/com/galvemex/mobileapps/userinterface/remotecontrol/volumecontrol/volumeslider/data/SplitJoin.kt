package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data

/**
 * Whether the sliders show one per side (split) or one for both, whether the split/join button
 * shows, whether it can be pressed, and what pressing it does.
 */
data class SplitJoin(
    val isSplit: Boolean = false,
    val showSplitJoin: Boolean = false,
    val enabled: Boolean = true,
    val onSplitJoinClicked: () -> Unit = {}
)
