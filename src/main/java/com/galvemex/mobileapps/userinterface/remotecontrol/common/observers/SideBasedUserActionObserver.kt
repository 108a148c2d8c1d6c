/*
 * Relays user action events with their side to an optional callback on the main thread, and tells
 * the caller whether a callback exists.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.common.observers

import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.userinterface.common.controls.slider.listeners.UserActionListener
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class SideBasedUserActionObserver(
        val actionSide: ActionSide,
        private val onUserAction: ((ActionSide, Int) -> Boolean)? = null) : UserActionListener {
    override fun onUserAction(event: Int): Boolean {
        onUserAction?.apply {
            ThreadHelper.postOnMainThread {
                invoke(actionSide, event)
            }

            // True is returned at once and the callback's own Boolean result is dropped, because
            // the callback runs later.
            return true
        }

        // False means no callback was given.
        return false
    }
}
