package com.galvemex.mobileapps.userinterface.common.controls.slider.listeners

/** Told each user action on a slider control; returns whether the action was handled. */
interface UserActionListener {
    fun onUserAction(event: Int): Boolean
}
