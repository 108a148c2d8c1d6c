/*
 * View model behind the active-program alignment dialog: while started, it observes the program
 * service and caches whether syncing the active program is supported and available. On a
 * synchronize click it always dismisses the dialog, then starts the sync only if the cached flag
 * allows it. Observer registration is tied to start and stop.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.activeprogram

import android.view.View

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.serviceobservers.ProgramServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase

class HDAlignmentActiveProgramDialogViewModel(private val programService: ProgramService) : HDAlignmentSynchronizableDialogViewModelBase() {

    override val alignmentDescriptionTextResId = R.string.hdalignment_activeprogram_description

    /**
     * Starts false, so a click before the first non-null state arrives only dismisses the dialog.
     */
    private var canExecuteSyncProgram: Boolean = false
    private val programServiceObserver: ProgramServiceObserver

    init {
        // Only the fourth handler slot is filled; every other slot is passed null.
        this.programServiceObserver = ProgramServiceObserver(null, null, null, { canExecuteState -> handleOnSyncActiveProgramCanExecuteChanged(canExecuteState) }, null, null)
    }

    override fun start() {
        super.start()
        registerObservers()
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    override fun onSynchronizeButtonClicked(view: View) {
        dialogFragment.dismiss()
        if (canExecuteSyncProgram) {
            programService.syncActiveProgramAsync()
        }
    }

    private fun registerObservers() {
        programService.registerObserverAsync(programServiceObserver)
    }

    private fun unregisterObservers() {
        programService.unregisterObserverAsync(programServiceObserver)
    }

    private fun handleOnSyncActiveProgramCanExecuteChanged(syncActiveProgramCanExecute: CanExecuteState?) {
        // A null state leaves the previous flag unchanged.
        if (syncActiveProgramCanExecute != null) {
            canExecuteSyncProgram = syncActiveProgramCanExecute.isSupportedAndAvailable
        }
    }
}
