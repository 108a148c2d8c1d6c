/*
 * Supplies the program details screen with bindable display names and the handlers for its
 * buttons. initializeViews must be called with a program type and identifier before start, because
 * start checks this and then registers an observer with the program provider. Every
 * programs-changed notification re-runs the same lookup: supported programs first, then optional
 * app programs, and it throws if neither list holds a match. stop unregisters the observer, and
 * the edit button passes the current program's type and identifier to EditProgramActivity.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.details

import android.view.View

import androidx.databinding.Bindable

import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlActivity
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.observers.ProgramsChangedObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramActivity

/**
 * A view model for controlling the program details.
 */
internal class ProgramDetailsViewModel constructor(
        private val activityManager: ActivityManager,
        private val programProviderViewModel: ProgramProviderViewModel,
        private val programNameTranslationManager: ProgramNameTranslationManager,
        connectionService: ConnectionService) :
        SharedSettingsViewModel(connectionService)
{

    /**
     * Assigned only by updateProgram; because it is lateinit, reading it before initializeViews
     * throws.
     */
    lateinit private var program: Program
    lateinit private var programType: ProgramType
    private val emptyString = ""
    /**
     * Stays -1 until initializeViews stores the real identifier, which refreshUI then reuses for
     * every later lookup.
     */
    private var programIdentifier: Short = -1

    /**
     * Ignores all three notification arguments and always repeats the lookup with the stored type
     * and identifier.
     */
    private val programsChangedObserver = ProgramsChangedObserver { _, _, _ ->
        refreshUI()
    }

    /**
     * Read only by ensureViewsAreInitialized, so start fails unless initializeViews ran first.
     */
    private var areViewsInitialized: Boolean = false

    override fun start() {
        super.start()
        programProviderViewModel.start()

        // The check runs before registerObservers, so a model that was never initialized throws
        // before it can receive change callbacks.
        ensureViewsAreInitialized()
        registerObservers()
    }

    override fun stop() {
        super.stop()
        programProviderViewModel.stop()
        // Pairs with registerObservers in start, so refreshes stop while the screen is stopped.
        unregisterObservers()
    }

    /**
     * Initializes program details.
     *
     * @param programType Program type.
     * @param identifier Program identifier.
     */
    fun initializeViews(programType: ProgramType, identifier: Short) {
        this.programType = programType
        programIdentifier = identifier
        updateProgram(programType, identifier)

        areViewsInitialized = true
    }

    /**
     * Ensures that initializeViews has been called prior to start.
     */
    private fun ensureViewsAreInitialized() {
        if (areViewsInitialized == false) {
            val exceptionMessage = "initializeViews must be called before the viewModel is started"
            throw RuntimeException(exceptionMessage)
        }
    }

    private fun registerObservers() {
        programProviderViewModel.registerProgramsChangedObserver(programsChangedObserver)
    }

    private fun unregisterObservers() {
        programProviderViewModel.unregisterProgramsChangedObserver(programsChangedObserver)
    }

    /**
     *  Model to close the Program details activity.
     */
    fun onCheckActionClicked(view: View) {
        // Closes whatever activity activityManager currently reports, returning to the previous
        // screen.
        activityManager.currentActivity.finish()
    }

    /**
     *  Model to start the remote control activity.
     */
    fun onCloseActionClicked(view: View) {
        activityManager.startActivity(RemoteControlActivity::class.java)
    }

    /**
     * Bindable current custom program name.
     */
    @get:Bindable
    var customProgramName: String = emptyString
        get() = updateCustomProgramName()
        /**
         * The setter is private and the getter ignores the stored value, so every binding read
         * recomputes the name from the current program.
         */
        private set

    /**
     * Bindable current program's original name and instance number.
     */
    @get:Bindable
    var originalProgramName: String = emptyString
        get() = updateOriginalProgramName()
        private set

    /**
     * Reached only through the observer, using the type and identifier saved by initializeViews.
     */
    private fun refreshUI() {
        updateProgram(programType, programIdentifier)
    }

    private fun updateProgram(programType: ProgramType, identifier: Short) {
        // A match needs both the identifier and the type to agree, so a program with identifier 3
        // but a different ProgramType is skipped.
        val supportedProgram = programProviderViewModel.supportedPrograms.find {
            it.identifier == identifier &&
                    it.programInstanceKey.programType == programType
        }
        if (supportedProgram != null) {
            program = supportedProgram
        } else {
            val optionalProgram = programProviderViewModel.optionalAppPrograms.find {
                it.program.identifier == identifier &&
                        it.program.programInstanceKey.programType == programType
            }
            // Throws when neither list matches, including during a later refresh after the program
            // has left both lists.
            program = optionalProgram?.program ?: throw IllegalStateException("Attempting to edit invalid program")
        }

        customProgramName = updateCustomProgramName()
        originalProgramName = updateOriginalProgramName()
        // Tells the binding to re-read every bindable property, so both name fields pick up the
        // new program.
        notifyChange()
    }

    /**
     * Model to start activity for edit program
     */
    fun onEditImageButtonClicked(view: View) {
        val context = activityManager.currentActivity.applicationContext
        // Taken from the resolved program; the lookup's match condition makes it equal to the
        // stored type and identifier.
        val type = program.programInstanceKey.programType
        val intent = EditProgramActivity.getIntent(context, type, program.identifier)
        activityManager.startActivity(intent)
    }

    private fun updateCustomProgramName() : String {
        return programNameTranslationManager.getProgramNameWithInstanceNumber(program)
    }

    private fun updateOriginalProgramName() : String {
        return programNameTranslationManager.getOriginalProgramNameWithInstanceNumber(program)
    }
}
