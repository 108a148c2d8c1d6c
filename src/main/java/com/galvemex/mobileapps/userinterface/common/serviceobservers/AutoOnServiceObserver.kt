/*
 * Relays auto-on state changes to a required closure posted to the main thread. All three values
 * may be null and are passed unchanged, so the closure must handle the nulls itself. It runs after
 * onStateChanged has returned.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class AutoOnServiceObserver(
  private val onStateChangedClosure: (isAutoOn: Boolean?, setAutoOnOutCanExecute: CanExecuteState?, syncAutoOnOutCanExecute: CanExecuteState?) -> Unit
) : com.galvemex.mobileapps.application.AutoOnServiceObserver() {
    override fun onStateChanged(
        isAutoOn: Boolean?, setAutoOnOutCanExecute: CanExecuteState?, syncAutoOnOutCanExecute: CanExecuteState?
    ) {
        ThreadHelper.postOnMainThread(Runnable {
            onStateChangedClosure(
                isAutoOn,
                setAutoOnOutCanExecute,
                syncAutoOnOutCanExecute
            )
        })
    }
}
