/*
 * A suspending RemoteControlManager extension that switches to the first activatable automatic
 * program when the OAP being removed is the active one.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.common.helpers

import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.isAutomaticProgram
import kotlinx.coroutines.flow.first

/**
 * If removed program is currently active, switch to any automatic
 */
internal suspend fun RemoteControlManager.revertToAutomaticIfRemovingActive(removedOAP: Program) {
    // Reads only the current value of each flow. Nothing changes if no program is active or if the
    // ids differ.
    activeProgram.first()?.let { activeProgram ->
        if (removedOAP.id == activeProgram.id) {
            // Switch to the first automatic program
            activatablePrograms.first().find {
                // If no program is automatic, find returns null and the active program stays as it
                // is.
                it.isAutomaticProgram()
            }?.let { automaticProgram ->
                whileStarted {
                    setActiveProgram(automaticProgram)
                }
            }
        }
    }
}
