package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * Forwards changes in the available hearing sides to the given closure, posting each call to the
 * main thread so the closure can update UI state directly.
 */
class AvailableSidesObserver(private val onStateChangedClosure: ((Sides) -> Unit)) : com.galvemex.mobileapps.application.AvailableSidesObserver() {
    override fun onAvailableSidesChanged(availableSides: Sides) {
        ThreadHelper.postOnMainThread {
            onStateChangedClosure(availableSides)
        }
    }
}
