/*
 * Forwards slider value changes, tagged with the side fixed at construction, to an optional
 * callback, delivering each one on the main thread.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.common.observers

import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnControlValueChangedListener
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class SideBasedSliderValueObserver(
        private val actionSide: ActionSide, private val onValueChanged: ((ActionSide, Float) -> Unit)? = null) : OnControlValueChangedListener {
    override fun onValueChanged(newValue: Float) {
        // With a null callback the posted task still runs but does nothing.
        ThreadHelper.postOnMainThread(Runnable { onValueChanged?.invoke(actionSide, newValue) })
    }
}
