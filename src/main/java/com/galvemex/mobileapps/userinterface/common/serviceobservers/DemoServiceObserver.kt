package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * Relays demo mode changes, meaning the enabled flag and its SetEnabledCanExecute value, to the
 * given closure. Each call is posted to the main thread, so listeners never run on the notifying
 * thread.
 */
class DemoServiceObserver(private val onStateChangedClosure: ((Boolean, SetEnabledCanExecute) -> Unit)) : com.galvemex.mobileapps.application.DemoServiceObserver() {
    override fun onStateChanged(isDemoEnabled: Boolean, setIsDemoEnabledCanExecute: SetEnabledCanExecute) {
        ThreadHelper.postOnMainThread {
            onStateChangedClosure(isDemoEnabled, setIsDemoEnabledCanExecute)
        }
    }
}
