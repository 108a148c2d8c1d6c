package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data

import com.galvemex.mobileapps.audiologicalcore.ActionSide

/**
 * One volume slider as the devices report it: the value shown, the value it started from, the
 * side's range, whether it can be moved (not muted) and whether the side offers volume at all.
 */
class Slider(
    value: Float,
    oldValue: Float,
    val range: ClosedFloatingPointRange<Float>,
    isEnabled: Boolean,
    isAvailable: Boolean,
    side: ActionSide
) {
    val currentValue: Float = value
    val defaultValue: Float = oldValue
    val enabled: Boolean = isEnabled
    val canExecute: Boolean = isAvailable
    val actionSide: ActionSide = side
}
