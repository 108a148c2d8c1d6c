package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers

import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.MicAttenuationServiceObserver as MicAttenuationServiceObserverBase
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * The `MicAttenuationServiceObserver` is used for receiving mic attenuation configuration changes.
 * Callbacks are posted on the main thread.
 *
 * @property onResultChanged Functional interface for changes in configuration
 * @property onEnableCanExecuteChanged Functional interface for changes in ability to execute the enable function
 * @property onSyncCanExecuteChanged Functional interface for changes in ability to execute the sync function
 */
class MicAttenuationServiceObserver(
        private val onResultChanged: ((ActionSideCollection<Boolean>) -> Unit)? = null,
        private val onEnableCanExecuteChanged: ((CanExecuteActionSideCollection) -> Unit)? = null,
        private val onSyncCanExecuteChanged: ((CanExecuteState) -> Unit)? = null
) : MicAttenuationServiceObserverBase() {

    override fun onStateChanged(
            leftResult: Boolean?,
            rightResult: Boolean?,
            bothResult: Boolean?,
            enableCanExecute: CanExecuteActionSideCollection?,
            syncCanExecute: CanExecuteState?
    ) {
        // Listeners run on the main thread inside one posted block. The arguments are captured
        // now, so each post delivers the state from this one call.
        ThreadHelper.postOnMainThread {
            // The per-side results go out as one ActionSideCollection in left, right, both order.
            // A null listener is skipped.
            onResultChanged?.invoke(ActionSideCollection(leftResult, rightResult, bothResult))
            enableCanExecute?.let { onEnableCanExecuteChanged?.invoke(it) }
            syncCanExecute?.let { onSyncCanExecuteChanged?.invoke(it) }
        }
    }

}
