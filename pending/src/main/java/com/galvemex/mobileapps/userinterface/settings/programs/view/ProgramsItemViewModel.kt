/*
 * Adapts one Program to the row view model used by the programs settings list. Icon, names and
 * flags are computed from the program on every read rather than cached. Tapping a row opens
 * ProgramDetailsActivity for that program through the ActivityManager.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.view

import android.view.View
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getOriginalProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toDrawable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel
import com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsActivity

class ProgramsItemViewModel(
    private val activityManager: ActivityManager,
    private val program: Program,
    private val programNameTranslationManager: ProgramNameTranslationManager
) : ProgramListDisplayItemViewModel() {

    override val programIcon: Int
        get() = program.toDrawable()

    override val customProgramName: String
        get() = program.getProgramNameWithInstanceNumber(programNameTranslationManager)

    override val originalProgramName: String
        get() = program.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager)

    /**
     * Any non-empty customName marks the program as renamed, even one made only of spaces.
     */
    override val isProgramNameModified: Boolean
        get() = program.customName.isNotEmpty()

    /**
     * Read from program.isActive at access time, so a shown row changes only when it is rebound.
     */
    override val isSelectedProgram: Boolean
        get() = program.isActive

    /**
     * The intent is built from the current activity's application context plus the program type
     * and identifier. It is launched through activityManager rather than from the clicked view.
     */
    override fun onProgramListItemClicked(view: View) {
        val intent = ProgramDetailsActivity.getIntent(
            activityManager.currentActivity.applicationContext,
            program.programInstanceKey.programType,
            program.identifier
        )

        activityManager.startActivity(intent)
    }
}
