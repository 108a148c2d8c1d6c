/*
 * Splits the service's single state callback into three optional lambdas, so a screen can
 * subscribe only to the parts it needs. The lambdas are run by a task posted to the main thread.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.observers

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

import java.util.ArrayList

/**
 * An adapter to provide separate callbacks for the single OptionalAppProgramServiceObserver's callback method.
 */
class OptionalAppProgramServiceObserver(
    private val onActiveProgramChanged: ((Program) -> Unit)? = null,
    private val onOptionalProgramsChanged: ((ArrayList<OptionalAppProgram>) -> Unit)? = null,
    private val onOptionalProgramCanExecuteChanged: ((CanExecuteState) -> Unit)? = null
) : com.galvemex.mobileapps.application.OptionalAppProgramServiceObserver() {

    override fun onStateChanged(activeProgram: Program, optionalPrograms: ArrayList<OptionalAppProgram>, canExecuteState: CanExecuteState) {
        // All three callbacks run in one posted task, in this order: can-execute state, active
        // program, program list. Any lambda left null is skipped.
        ThreadHelper.postOnMainThread(Runnable {
            onOptionalProgramCanExecuteChanged?.invoke(canExecuteState)
            onActiveProgramChanged?.invoke(activeProgram)
            onOptionalProgramsChanged?.invoke(optionalPrograms)
        })
    }
}
