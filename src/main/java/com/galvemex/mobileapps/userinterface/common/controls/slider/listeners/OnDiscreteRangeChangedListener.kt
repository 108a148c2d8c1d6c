package com.galvemex.mobileapps.userinterface.common.controls.slider.listeners

import com.galvemex.mobileapps.application.DiscreteRange

/** Told each new range (minimum, maximum, current) a slider control takes. */
interface OnDiscreteRangeChangedListener {
    fun onDiscreteRangeChanged(newValue: DiscreteRange)
}
