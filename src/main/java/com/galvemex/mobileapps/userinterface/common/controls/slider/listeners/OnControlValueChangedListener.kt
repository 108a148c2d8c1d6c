package com.galvemex.mobileapps.userinterface.common.controls.slider.listeners

/** Told each new value a slider control takes. */
interface OnControlValueChangedListener {
    fun onValueChanged(newValue: Float)
}
