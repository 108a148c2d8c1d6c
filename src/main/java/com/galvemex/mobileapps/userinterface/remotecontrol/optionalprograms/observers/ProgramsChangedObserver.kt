/*
 * Forwards the program provider's change callback to one optional lambda by posting the call to
 * the main thread.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.observers

import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

/**
 * An adapter to provide separate callbacks for the single ProgramsChangedObserver's callback method
 */
class ProgramsChangedObserver(
    private val onProgramsChanged: ((List<Program>, List<Program>, List<OptionalAppProgram>?) -> Unit)? = null
) : ProgramProviderViewModel.ProgramsChangedObserver {

    override fun onProgramsChanged(
        availablePrograms: List<Program>,
        supportedPrograms: List<Program>,
        optionalAppPrograms: List<OptionalAppProgram>?
    ) {
        // The same list objects are handed over later, when the posted task runs. A null
        // optionalAppPrograms is passed through as is, and nothing runs if no lambda was given.
        ThreadHelper.postOnMainThread(Runnable {
            onProgramsChanged?.invoke(availablePrograms, supportedPrograms, optionalAppPrograms)
        })
    }
}
