/*
 * Forwards the connection states of the hearing devices, left and right as one side collection,
 * to the given closure, posting each call to the main thread so the closure can update UI state
 * directly. Whether the connect command can run is not passed on.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class HiConnectionObserver(
    private val onStateChangedClosure: ((SideCollection<ConnectionState>) -> Unit),
) : com.galvemex.mobileapps.application.HiConnectionObserver() {
    override fun onConnectionStateChanged(
        leftConnectionState: ConnectionState?,
        rightConnectionState: ConnectionState?,
        connectCanExecute: Boolean,
    ) {
        ThreadHelper.postOnMainThread {
            onStateChangedClosure(SideCollection(leftConnectionState, rightConnectionState))
        }
    }
}
