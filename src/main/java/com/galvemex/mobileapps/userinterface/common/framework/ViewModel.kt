/*
 * The view model a screen (fragment, dialog or activity) drives through its lifecycle: create once
 * the view exists, start and stop with the screen's visibility, resume and pause with its focus,
 * saveInstanceState before the state is saved and onCleared when the screen is destroyed. A back
 * press is offered to backPressed first; true means the view model handled it.
 */
package com.galvemex.mobileapps.userinterface.common.framework

interface ViewModel {
    val isStarted: Boolean
    fun create()
    fun start()
    fun resume()
    fun pause()
    fun stop()
    fun saveInstanceState()
    fun onCleared()
    fun backPressed(): Boolean
}
