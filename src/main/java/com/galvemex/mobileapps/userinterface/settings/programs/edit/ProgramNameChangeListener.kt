/*
 * Told the program's custom name each time the edit program screen loads the program (the fragment
 * moves the cursor to the name's end).
 */
package com.galvemex.mobileapps.userinterface.settings.programs.edit

interface ProgramNameChangeListener {
    fun onProgramNameChange(name: String)
}
