/*
 * Resolves the name to display for a program. A non-empty custom name wins; otherwise the
 * localized original name is used.
 */
package com.galvemex.mobileapps.userinterface.common.programhelper

import android.content.Context
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getOriginalName
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manages the program name translations.
 */
@Singleton
class ProgramNameTranslationManager @Inject constructor(val context: Context) {

    /**
     * Get the custom program name if it is set, otherwise getOriginalProgramNameWithInstanceNumber is called.
     *
     * @param program A program for which the name is going to be returned.
     * @return The name of the program.
     */
    fun getProgramNameWithInstanceNumber(program: Program): String {
        // A blank custom name counts as unset: "" becomes null through ifEmpty, so the original
        // name is used, while a custom name such as "Music" is returned as it is.
        return program.customName?.ifEmpty { null } ?: getOriginalProgramNameWithInstanceNumber(program)
    }

    /**
     * Get the original program name from the string resources.
     *
     * @param program A program for which the name is going to be returned.
     * @return The name of the program.
     */
    fun getOriginalProgramNameWithInstanceNumber(program: Program): String {
        // originalName is a string resource id, resolved through the singleton's context into the
        // current locale's text.
        return context.getString(program.getOriginalName())
    }

    /** The translated name of a program type of the application layer, without instance number. */
    fun getProgramName(programType: ProgramType): String = context.getString(programType.getOriginalName())
}
