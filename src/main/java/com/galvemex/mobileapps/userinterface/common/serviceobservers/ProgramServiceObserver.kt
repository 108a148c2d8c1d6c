/*
 * Splits the program service's single combined state callback into separate optional callbacks for
 * the active program, the program lists and four can-execute states. Each change is posted to the
 * main thread as one block. Every supplied callback then runs in a fixed order with values from
 * that same change, even when a value matches the one from before.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * Every callback defaults to null and is skipped when absent, so a caller subscribes only to what
 * it needs.
 */
class ProgramServiceObserver(
    private val onActiveProgramChanged: ((Program) -> Unit)? = null,
    private val onProgramsChanged: ((ArrayList<Program>, ArrayList<Program>, ArrayList<OptionalAppProgram>) -> Unit)? = null,
    private val onSetActiveProgramCanExecuteChanged: ((CanExecuteState) -> Unit)? = null,
    private val onSyncActiveProgramCanExecuteChanged: ((CanExecuteState) -> Unit)? = null,
    private val onSetProgramNameCanExecuteChanged: ((CanExecuteState) -> Unit)? = null,
    private val onResetProgramNameCanExecuteChanged: ((CanExecuteState) -> Unit)? = null
) :
    com.galvemex.mobileapps.application.ProgramServiceObserver() {
    override fun onStateChanged(
        activeProgram: Program,
        availablePrograms: ArrayList<Program>,
        supportedPrograms: ArrayList<Program>,
        optionalAppPrograms: ArrayList<OptionalAppProgram>,
        setActiveProgramCanExecute: CanExecuteState,
        syncActiveProgramCanExecute: CanExecuteState,
        setProgramNameCanExecute: CanExecuteState,
        resetProgramNameCanExecute: CanExecuteState
    ) {
        // The callbacks run later on the main thread, not on the caller's thread, using the lists
        // and states captured from this call.
        ThreadHelper.postOnMainThread {
            onActiveProgramChanged?.invoke(activeProgram)
            // The three lists reach one callback together, in the order available, supported, then
            // optional app programs.
            onProgramsChanged?.invoke(availablePrograms, supportedPrograms, optionalAppPrograms)
            onSetActiveProgramCanExecuteChanged?.invoke(setActiveProgramCanExecute)
            onSyncActiveProgramCanExecuteChanged?.invoke(syncActiveProgramCanExecute)
            onSetProgramNameCanExecuteChanged?.invoke(setProgramNameCanExecute)
            onResetProgramNameCanExecuteChanged?.invoke(resetProgramNameCanExecute)
        }
    }

}
