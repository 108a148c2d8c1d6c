/*
 * Forwards the left and right availability flags to an optional lambda, posted to the main thread;
 * a null lambda drops the update.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class AdvancedControlAvailabilityServiceObserver(
    private val onStateChanged: ((Boolean, Boolean) -> Unit)? = null
) : com.galvemex.mobileapps.application.AdvancedControlAvailabilityServiceObserver() {
    override fun onStateChanged(leftIsAvailable: Boolean, rightIsAvailable: Boolean) {
        ThreadHelper.postOnMainThread(Runnable {
            onStateChanged?.invoke(leftIsAvailable, rightIsAvailable)
        })
    }

}
