/*
 * ProgramService over the remote control's programs. A program is known to the UI by its key: its
 * type (an optional program by the fitted type it is built on) and its instance among the programs
 * of that type (1 for the first, in slot order); the service maps a key back to the slot of the
 * last program list it told. The available programs are the activatable ones, the supported ones
 * all fitted programs, the optional app programs those the app offers, added or not. Syncing the
 * active program writes it to the devices again.
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramInstanceKey
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.application.ProgramServiceObserver
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlActions
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import com.galvemex.mobileapps.application.remotecontrol.program.Program as SlotProgram
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType as SdkProgramType
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType

class ProgramServiceImpl(private val remoteControlManager: RemoteControlManager) : ProgramService() {
    internal data class State(
        val slots: Map<ProgramInstanceKey, SlotProgram>,
        val active: Program,
        val available: ArrayList<Program>,
        val supported: ArrayList<Program>,
        val optional: ArrayList<OptionalAppProgram>,
    )

    private val scope = serviceScope("ProgramService")

    private val observers = ObserverHub<ProgramServiceObserver, State>(
        scope,
        remoteControlManager.programStates(),
    ) { observer, s ->
        val canSet = CanExecuteState(true, s.available.isNotEmpty())
        val canName = CanExecuteState(true, s.slots.isNotEmpty())
        observer.onStateChanged(s.active, s.available, s.supported, s.optional, canSet, canSet, canName, canName)
    }

    private fun onSlot(program: Program, action: suspend RemoteControlActions.(SlotProgram) -> Unit) =
        scope.onSlot(remoteControlManager, observers.last, program, action)

    override fun registerObserverAsync(observer: ProgramServiceObserver) {
        scope.launch { observers.register(observer) }
    }

    override fun unregisterObserverAsync(observer: ProgramServiceObserver) {
        scope.launch { observers.unregister(observer) }
    }

    override fun setActiveProgramAsync(program: Program) = onSlot(program) { setActiveProgram(it) }

    override fun syncActiveProgramAsync() {
        observers.last?.let { state -> onSlot(state.active) { setActiveProgram(it) } }
    }

    override fun setProgramNameAsync(program: Program, name: String) = onSlot(program) { setProgramName(it, name) }

    override fun resetProgramNameAsync(program: Program) = onSlot(program) { resetProgramName(it) }
}

/** The programs of the remote control as the program services tell them */
internal fun RemoteControlManager.programStates() = combine(activeProgram, programs, activatablePrograms, ::programStateOf)

private fun programStateOf(active: SlotProgram, programs: List<SlotProgram>, activatable: List<SlotProgram>): ProgramServiceImpl.State {
    val keys = programs.associateBy { slot ->
        val type = typeOf(slot)
        ProgramInstanceKey(type, (programs.takeWhile { it !== slot }.count { typeOf(it) == type } + 1).toShort(), null, null)
    }
    val ids = keys.entries.associate { (key, slot) -> slot.id to key }
    fun programOf(slot: SlotProgram) =
        Program(ids[slot.id] ?: ProgramInstanceKey(typeOf(slot), 1, null, null), slot.customName, slot.id == active.id)
    return ProgramServiceImpl.State(
        keys,
        programOf(active),
        ArrayList(activatable.map(::programOf)),
        ArrayList(programs.filter { it.programType is SdkProgramType.Fitted }.map(::programOf)),
        ArrayList(programs.mapNotNull { slot ->
            (slot.programType as? SdkProgramType.OptionalApp)?.let { OptionalAppProgram(programOf(slot), it.isAdded) }
        }),
    )
}

private fun typeOf(slot: SlotProgram): ProgramType = when (val type = slot.programType) {
    // Named as the patient-insights types name them; a type they don't know stays undefined
    is SdkProgramType.Fitted -> when (type.type) {
        FittedProgramType.DNN_NOISE_REDUCTION -> ProgramType.DNN
        FittedProgramType.CONV1ON1 -> ProgramType.CONV1_ON1
        else -> ProgramType.values().firstOrNull { it.name == type.type.name } ?: ProgramType.UNDEFINED
    }
    is SdkProgramType.OptionalApp -> ProgramType.values().firstOrNull { it.name == type.name } ?: ProgramType.UNDEFINED
}

/** Runs [action] on the slot of [program] in [state], the last state told; an unknown program fails */
internal fun CoroutineScope.onSlot(
    remoteControlManager: RemoteControlManager,
    state: ProgramServiceImpl.State?,
    program: Program,
    action: suspend RemoteControlActions.(SlotProgram) -> Unit,
) {
    val slot = state?.slots?.get(program.programInstanceKey)
    launch {
        slot ?: throw SMException(SMError.InvalidArgument(InvalidArgumentReason.OutOfRange("No program ${program.programInstanceKey}")))
        remoteControlManager.whileStarted { action(slot) }
    }
}
