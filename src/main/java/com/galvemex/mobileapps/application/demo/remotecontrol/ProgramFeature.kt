/*
 * Keeps the demo remote-control program state in mutable state flows owned by a State object: the
 * active program and a persistent list of activatable programs. Setters replace the active program
 * or rewrite one list entry atomically through update, so collectors of the exposed flows see each
 * change. The active program's id is also mirrored as a Short in a state flow started eagerly in
 * the given scope.
 */
package com.galvemex.mobileapps.application.demo.remotecontrol

import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@Suppress("ktlint:standard:property-naming")
open class ProgramFeature(
    private val state: State,
    coroutineScope: CoroutineScope,
) {
    open class State(
        activeProgramValue: Program?,
        programsValues: List<Program>,
    ) {
        open val activeProgramValueFlow = MutableStateFlow(activeProgramValue)

        open val activatableProgramsFlow = MutableStateFlow(programsValues.toPersistentList())
    }

    val activeProgramFlow = state.activeProgramValueFlow

    /**
     * Because sharing is eager, this tracks the active program from construction on. It starts as
     * null, and a null active program also maps to null.
     */
    val activeProgramIdFlow: StateFlow<Short?> = activeProgramFlow.map { it?.id?.toShort() }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = null,
    )

    val programsFlow: Flow<List<Program>> = state.activatableProgramsFlow

    val activatableProgramsFlow: Flow<List<Program>> = state.activatableProgramsFlow

    fun setActiveProgram(value: Program) {
        state.activeProgramValueFlow.update { value }
    }

    private fun updateOptionalProgram(
        value: Program,
        isAdded: Boolean,
    ) {
        // Only an OptionalApp entry with the same id matches. Any other case throws
        // IllegalStateException inside update, so the list stays unchanged. The cast below holds
        // because the match already checked the type.
        state.activatableProgramsFlow.update { list ->
            val programIndex =
                list.indexOfFirst { program -> program.id == value.id && program.programType is ProgramType.OptionalApp }

            if (programIndex == -1) {
                error("Program with ID ${value.id} not found or not optional.")
            }

            var persistentList = list

            persistentList =
                persistentList.set(
                    programIndex,
                    list[programIndex].copy(
                        programType = (list[programIndex].programType as ProgramType.OptionalApp).copy(isAdded = isAdded),
                    ),
                )

            persistentList
        }
    }

    fun addOptionalProgram(value: Program) = updateOptionalProgram(value, true)

    fun removeOptionalProgram(value: Program) = updateOptionalProgram(value, false)

    fun setProgramName(
        program: Program,
        name: String,
    ) {
        state.activatableProgramsFlow.update { list ->
            var persistentList = list
            // An id with no match leaves the list as it was and raises no error, unlike the
            // optional-program update.
            val index = persistentList.indexOfFirst { it.id == program.id }

            if (index != -1) {
                persistentList =
                    persistentList.set(
                        index,
                        persistentList[index].copy(name = name),
                    )
            }

            persistentList
        }
        renameActiveProgram(program, name)
    }

    // The active program is a copy of its list entry: a rename of that program renames it too.
    private fun renameActiveProgram(program: Program, name: String) =
        state.activeProgramValueFlow.update { if (it?.id == program.id) it.copy(name = name) else it }

    fun resetProgramName(program: Program) {
        state.activatableProgramsFlow.update { list ->
            var persistentList = list
            // Unmatched ids are ignored here too, and a matching entry has its name cleared.
            val index = persistentList.indexOfFirst { it.id == program.id }

            if (index != -1) {
                persistentList =
                    persistentList.set(
                        index,
                        persistentList[index].copy(name = ""),
                    )
            }

            persistentList
        }
        renameActiveProgram(program, "")
    }
}
