/*
 * Adapts the application-layer device config observer to a single closure for auto-on and adaptive
 * bandwidth state. Each change is re-posted to the main thread, so the closure runs asynchronously
 * after onStateChanged returns and may touch views.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * The closure takes the same six nullable values in the same order as onStateChanged, and the
 * observer holds it for its whole lifetime.
 */
class DeviceConfigServiceObserver(
        private val onStateChangedClosure: (isAutoOn: Boolean?,
                                             setAutoOnOutCanExecute: CanExecuteState?,
                                             syncAutoOnOutCanExecute: CanExecuteState?,
                                             isAdaptiveBandwidthEnabled: Boolean?,
                                             setAdaptiveBandwidthSpeechCanExecute: CanExecuteState?,
                                             syncAdaptiveBandwidthSpeechCanExecute: CanExecuteState?) -> Unit) : com.galvemex.mobileapps.application.DeviceConfigServiceObserver() {

    // Forwards the state change to the closure on the main thread
    override fun onStateChanged(isAutoOn: Boolean?,
                                setAutoOnOutCanExecute: CanExecuteState?,
                                syncAutoOnOutCanExecute: CanExecuteState?,
                                isAdaptiveBandwidthEnabled: Boolean?,
                                setAdaptiveBandwidthSpeechCanExecute: CanExecuteState?,
                                syncAdaptiveBandwidthSpeechCanExecute: CanExecuteState?) {
        ThreadHelper.postOnMainThread(Runnable {
            // The six arguments are captured when the runnable is posted, so the closure receives
            // this call's values, passed through unchanged and in the same order.
            this.onStateChangedClosure(isAutoOn, setAutoOnOutCanExecute, syncAutoOnOutCanExecute, isAdaptiveBandwidthEnabled, setAdaptiveBandwidthSpeechCanExecute, syncAdaptiveBandwidthSpeechCanExecute)
        })
    }
}
