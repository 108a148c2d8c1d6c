/*
 * Sends each new slider value to an optional single-argument callback posted to the main thread;
 * unlike the side-based observers, no side is passed along.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.common.observers

import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnControlValueChangedListener
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class SliderObserver(private val onValueChanged: ((Float) -> Unit)? = null) : OnControlValueChangedListener {
    override fun onValueChanged(newValue: Float) {
        ThreadHelper.postOnMainThread(Runnable { onValueChanged?.invoke(newValue) })
    }
}
