/*
 * The program customization screen's state: the program being customized (by id, followed in the
 * devices' program list), the name being edited, and the actions to save that name on the devices
 * or to go back to the program's original name. A blank name saves as a reset. The shown name
 * starts from the program's current display name when a program is chosen.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit

import android.content.Context
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.launchCatching
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class ProgramCustomizationViewModel(
    private val remoteControlManager: RemoteControlManager,
    context: Context,
) : ViewModelBase() {

    private val programNameTranslationManager = ProgramNameTranslationManager(context)

    private val _program = MutableStateFlow<Program?>(null)
    /** The program being customized; null until one is chosen or when it is no longer on the devices. */
    val program: StateFlow<Program?> = _program.asStateFlow()

    /** The name in the edit field. */
    val editedName = MutableStateFlow("")

    /** The program's original (translated type) name, shown as the hint and used on reset. */
    val originalName: String
        get() = _program.value?.let(programNameTranslationManager::getOriginalProgramNameWithInstanceNumber) ?: ""

    /** Chooses the program with [programId] from the devices' programs and fills the edit field. */
    fun selectProgram(programId: Int) {
        viewModelScope.launchCatching {
            val selected = remoteControlManager.programs.first().firstOrNull { it.id == programId }
            _program.value = selected
            editedName.value = selected?.let(programNameTranslationManager::getProgramNameWithInstanceNumber) ?: ""
        }
    }

    /** Saves the edited name on the devices; a blank name or the original name resets it. */
    fun save(onSaved: () -> Unit = {}) {
        val program = _program.value ?: return
        val name = editedName.value.trim()
        viewModelScope.launchCatching {
            remoteControlManager.whileStarted {
                if (name.isEmpty() || name == originalName) resetProgramName(program) else setProgramName(program, name)
            }
            refresh(program.id)
            onSaved()
        }
    }

    /** Gives the program its original name back. */
    fun resetName() {
        val program = _program.value ?: return
        viewModelScope.launchCatching {
            remoteControlManager.whileStarted { resetProgramName(program) }
            refresh(program.id)
        }
    }

    private suspend fun refresh(programId: Int) {
        val updated = remoteControlManager.programs.first().firstOrNull { it.id == programId }
        _program.value = updated
        editedName.value = updated?.let(programNameTranslationManager::getProgramNameWithInstanceNumber) ?: ""
    }
}
