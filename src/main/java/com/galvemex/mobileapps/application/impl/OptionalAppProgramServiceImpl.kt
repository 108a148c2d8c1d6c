/*
 * OptionalAppProgramService over the remote control's programs, keyed as ProgramService keys them:
 * the optional programs that the app offers, added or not, and the active program. Adding,
 * removing and activating act on the program's slot in the last state told; they can be done while
 * the devices offer optional programs.
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.application.OptionalAppProgramServiceObserver
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlActions
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import kotlinx.coroutines.launch
import com.galvemex.mobileapps.application.remotecontrol.program.Program as SlotProgram

class OptionalAppProgramServiceImpl(private val remoteControlManager: RemoteControlManager) : OptionalAppProgramService() {
    private val scope = serviceScope("OptionalAppProgramService")

    private val observers = ObserverHub<OptionalAppProgramServiceObserver, ProgramServiceImpl.State>(
        scope,
        remoteControlManager.programStates(),
    ) { observer, s -> observer.onStateChanged(s.active, s.optional, CanExecuteState(true, s.optional.isNotEmpty())) }

    private fun onSlot(program: Program, action: suspend RemoteControlActions.(SlotProgram) -> Unit) =
        scope.onSlot(remoteControlManager, observers.last, program, action)

    override fun registerObserverAsync(observer: OptionalAppProgramServiceObserver) {
        scope.launch { observers.register(observer) }
    }

    override fun unregisterObserverAsync(observer: OptionalAppProgramServiceObserver) {
        scope.launch { observers.unregister(observer) }
    }

    override fun setActiveProgramAsync(program: Program) = onSlot(program) { setActiveProgram(it) }

    override fun addOptionalProgramAsync(optionalAppProgram: OptionalAppProgram) =
        onSlot(optionalAppProgram.program) { addOptionalProgram(it) }

    override fun removeOptionalProgramAsync(optionalAppProgram: OptionalAppProgram) =
        onSlot(optionalAppProgram.program) { removeOptionalProgram(it) }
}
