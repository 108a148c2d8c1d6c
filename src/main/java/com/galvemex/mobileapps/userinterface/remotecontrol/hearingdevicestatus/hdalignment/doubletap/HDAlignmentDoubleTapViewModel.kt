/*
 * View model behind the double-tap alignment dialog: between start and stop, it observes the
 * double-tap service and caches whether syncing the double-tap configuration is supported and
 * available. The synchronize click always dismisses the dialog, then calls
 * syncDoubleTapConfigurationAsync only when the cached flag is true.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.doubletap

import android.view.View

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DoubleTapService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DoubleTapServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase

class HDAlignmentDoubleTapViewModel(private val doubleTapService: DoubleTapService) : HDAlignmentSynchronizableDialogViewModelBase() {

    override val alignmentDescriptionTextResId = R.string.hdalignment_doubletap_description

    /**
     * False until a non-null state arrives, so early clicks only close the dialog.
     */
    private var canExecuteDoubleTapSync: Boolean = false
    /**
     * Only the sync can-execute handler is passed, by name; the observer's other handlers keep
     * their default values.
     */
    private val doubleTapServiceObserver = DoubleTapServiceObserver(syncDoubleTapConfigurationCanExecuteHandler = { canExecuteState -> handleOnSyncCanExecuteChanged(canExecuteState) })

    override fun start() {
        super.start()
        registerObservers()
    }

    override fun stop() {
        // The observer is unregistered after the base stop, mirroring start, which registers it
        // only after the base initialization check passes.
        super.stop()
        unregisterObservers()
    }

    override fun onSynchronizeButtonClicked(view: View) {
        dialogFragment.dismiss()
        if (canExecuteDoubleTapSync) {
            doubleTapService.syncDoubleTapConfigurationAsync()
        }
    }

    private fun registerObservers() {
        doubleTapService.registerObserverAsync(doubleTapServiceObserver)
    }

    private fun unregisterObservers() {
        doubleTapService.unregisterObserverAsync(doubleTapServiceObserver)
    }

    private fun handleOnSyncCanExecuteChanged(syncDoubleTapConfigurationCanExecute: CanExecuteState?) {
        // Null states are ignored, so the last known flag is kept.
        if (syncDoubleTapConfigurationCanExecute != null) {
            canExecuteDoubleTapSync = syncDoubleTapConfigurationCanExecute.isSupportedAndAvailable
        }
    }
}
