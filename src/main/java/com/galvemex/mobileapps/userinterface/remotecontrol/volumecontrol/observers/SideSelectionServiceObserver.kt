package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers

import com.galvemex.mobileapps.userinterface.SideSelectionServiceObserver as SideSelectionServiceObserverBase
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * The `SideSelectionServiceObserver` is used for receiving side selection configuration changes.
 * Callbacks are posted on the main thread.
 *
 * @property onEnabledChanged Functional interface that gets called when the side selection enable property changes. Provides two parameters of type  Boolean, one containing the current value and one signalling whether changing that value is supported.
 * @property onSliderSplitChanged Functional interface that gets called when the slider split property changes. Provides two parameters of type  Boolean, one containing the current value and one signalling whether changing that value is supported.
 */
class SideSelectionServiceObserver(
        private val onEnabledChanged: ((Boolean, Boolean) -> Unit)? = null,
        private val onSliderSplitChanged: ((Boolean, Boolean) -> Unit)? = null
) : SideSelectionServiceObserverBase() {

    override fun onStateChanged(
            isEnabled: Boolean,
            isSliderSplit: Boolean,
            enableCanExecute: Boolean,
            sliderSplitCanExecute: Boolean
    ) {
        // Both listeners are posted together in one block, so they see values from the same state
        // change.
        ThreadHelper.postOnMainThread {
            // Each listener gets a value paired with whether it can be changed: isEnabled with
            // enableCanExecute, and isSliderSplit with sliderSplitCanExecute.
            onEnabledChanged?.invoke(isEnabled, enableCanExecute)
            onSliderSplitChanged?.invoke(isSliderSplit, sliderSplitCanExecute)
        }
    }

}
