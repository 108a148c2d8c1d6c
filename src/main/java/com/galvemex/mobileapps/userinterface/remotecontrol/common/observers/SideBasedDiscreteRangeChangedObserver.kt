/*
 * Adapts a discrete-range listener so each new range is passed, with the side fixed at
 * construction, to an optional callback that runs on the main thread.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.common.observers

import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.OnDiscreteRangeChangedListener
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class SideBasedDiscreteRangeChangedObserver(
        private val actionSide: ActionSide, private val onDiscreteRangeChanged: ((ActionSide, DiscreteRange) -> Unit)? = null) : OnDiscreteRangeChangedListener {
    override fun onDiscreteRangeChanged(newValue: DiscreteRange) {
        // The callback is called only inside the posted task, so a null callback makes the task do
        // nothing.
        ThreadHelper.postOnMainThread(Runnable { onDiscreteRangeChanged?.invoke(actionSide, newValue) })
    }
}
