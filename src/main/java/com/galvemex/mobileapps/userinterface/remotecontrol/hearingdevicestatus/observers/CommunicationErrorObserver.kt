/*
 * Adapts the application-layer communication-error callback for the UI. Each change delivers a
 * per-side collection, and the observer moves to the main thread before passing the left, right
 * and both entries separately to the injected callback, so UI state is only touched there.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.observers

import com.galvemex.mobileapps.application.CommunicationErrorDescriptor
import com.galvemex.mobileapps.application.CommunicationErrorDescriptorActionSideCollection
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class CommunicationErrorObserver(
    private val updateCommunicationError: (ActionSide, CommunicationErrorDescriptor) -> Unit
) : com.galvemex.mobileapps.application.CommunicationErrorObserver() {
    override fun onCommunicationErrorChanged(communicationErrorActionSideCollection: CommunicationErrorDescriptorActionSideCollection) {
        // The three calls are deferred together to the main thread and run there in the order
        // left, right, then both.
        ThreadHelper.postOnMainThread {
            updateCommunicationError(
                ActionSide.LEFT,
                communicationErrorActionSideCollection.left
            )
            updateCommunicationError(
                ActionSide.RIGHT,
                communicationErrorActionSideCollection.right
            )
            updateCommunicationError(
                ActionSide.BOTH,
                communicationErrorActionSideCollection.both
            )
        }
    }
}
