/*
 * The screens' observer of the connection service's per-side connection states: it hands both
 * sides' states to the closure as one SideCollection, on the main thread, so the closure can update
 * UI state directly. toConnectedSides reduces such a collection to the Sides that are CONNECTED.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class HiConnectionObserver(
    private val onStateChangedClosure: (SideCollection<ConnectionState>) -> Unit
) : com.galvemex.mobileapps.application.HiConnectionObserver() {
    override fun onConnectionStateChanged(
        leftConnectionState: ConnectionState?,
        rightConnectionState: ConnectionState?,
        connectCanExecute: Boolean
    ) {
        ThreadHelper.postOnMainThread {
            @Suppress("UNCHECKED_CAST")
            onStateChangedClosure(SideCollection(leftConnectionState, rightConnectionState) as SideCollection<ConnectionState>)
        }
    }
}

/**
 * The sides whose state is CONNECTED, NOT_SET when none is; e.g. left CONNECTED and right
 * DISCONNECTED give LEFT.
 */
fun toConnectedSides(connectionStateSideCollection: SideCollection<ConnectionState>): Sides =
    connectionStateSideCollection.toConnectedSides()
