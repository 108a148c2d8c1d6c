/*
 * Backs a screen for editing a program's custom name. The caller must run initializeViews before
 * start, or start throws; start then registers one observer that tracks whether setting and
 * resetting names can run, and another that reloads the program whenever the program lists change.
 * Each load finds the program by identifier and type, first among supported programs and then
 * among optional app programs. It fills the bindable name properties and passes the custom name to
 * the listener. Saving sends a reset for an empty name or a set otherwise, each only when allowed,
 * then finishes the current activity.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.edit

import android.view.View
import android.widget.ImageView
import androidx.databinding.Bindable
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.serviceobservers.ProgramServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.databinding.EditProgramFragmentBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.observers.ProgramsChangedObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getOriginalProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.identifier
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel

/**
 * View model of the edit program view.
 */
internal class EditProgramViewModel constructor(
    private val programService: ProgramService,
    private val programProviderViewModel: ProgramProviderViewModel,
    private val programNameTranslationManager: ProgramNameTranslationManager,
    private val activityManager: ActivityManager,
    connectionService: ConnectionService
) : SharedSettingsViewModel(connectionService) {
    /**
     * Listener that is notified with the program custom name every time the program is updated.
     */
    var programNameChangeListener: ProgramNameChangeListener? = null

    /**
     * Type and identifier are kept so refreshUI can repeat the same lookup; the identifier stays
     * -1 until initializeViews runs.
     */
    private lateinit var programType: ProgramType
    private var programIdentifier: Short = -1

    private var emptyString = ""

    /**
     * Assigned only by updateProgram; being lateinit, any read before the first load throws.
     */
    private lateinit var program: Program

    // This is the clear button
    private lateinit var rightButton: ImageView

    // Setting or resetting the name is only requested once the service reports it as executable
    private var canExecuteSetProgramName = false
    /**
     * Both flags start false, so saving sends nothing to the service until the observer reports
     * availability.
     */
    private var canExecuteResetProgramName = false

    private val editProgramObserver = ProgramServiceObserver(
        onSetProgramNameCanExecuteChanged = ::handleOnSetProgramNameCanExecuteChanged,
        onResetProgramNameCanExecuteChanged = ::handleOnResetProgramNameCanExecuteChanged
    )

    /**
     * Any change to the program lists triggers a full reload of this program; the lists passed in
     * are not used directly.
     */
    private val programsChangedObserver = ProgramsChangedObserver { programs, supportedPrograms,
                                                                    optionalAppPrograms ->
        refreshUI()
    }

    /**
     * Set only by initializeViews and checked by start.
     */
    private var areViewsInitialized = false

    /**
     * The program custom name that should be displayed in the edit text field.
     */
    @get:Bindable
    var programCustomName: String = emptyString

    /**
     * The original name of the program, with its instance number.
     */
    @get:Bindable
    var programOriginalName: String = emptyString
        get() = getOriginalProgramName()
        /**
         * The getter derives the name from the current program on every read, so it follows each
         * reload.
         */
        private set

    override fun start() {
        super.start()
        programProviderViewModel.start()
        // Checking before registering observers ensures a programs-changed callback never reloads
        // before a type and identifier exist.
        ensureViewsAreInitialized()
        registerObservers()
    }

    /**
     * Mirrors start, so the observers are released whenever the view model stops.
     */
    override fun stop() {
        super.stop()
        programProviderViewModel.stop()
        unregisterObservers()
    }

    /**
     * Keeps the clear button and loads the program with the defined programType and identifier.
     */
    fun initializeViews(binding: EditProgramFragmentBinding, programType: ProgramType, identifier: Short) {
        rightButton = binding.editprogramClearTextButton
        this.programType = programType
        programIdentifier = identifier
        // Throws IllegalStateException if neither program list holds a match.
        updateProgram(programType, identifier)

        areViewsInitialized = true
    }

    /**
     * Listens to click events on the right button, which deletes the text in the edit text view.
     */
    fun onClearTextButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Only the bound value changes here; the service is contacted on save, where an empty name
        // means reset.
        programCustomName = emptyString
        notifyPropertyChanged(BR.programCustomName)
    }

    /**
     * Sets the custom program name to the program, or resets it if the name is empty.
     * Finishes the current activity after that.
     */
    fun saveCustomProgramName() {
        setCustomProgramName()
        // The name request is asynchronous, and the activity finishes right after it without
        // waiting for a result.
        finishCurrentActivity()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called " +
                "before the viewModel is started")
        }
    }

    override fun registerObservers() {
        super.registerObservers()
        programService.registerObserverAsync(editProgramObserver)
        programProviderViewModel.registerProgramsChangedObserver(programsChangedObserver)
    }

    override fun unregisterObservers() {
        super.unregisterObservers()
        programService.unregisterObserverAsync(editProgramObserver)
        programProviderViewModel.unregisterProgramsChangedObserver(programsChangedObserver)
    }

    private fun setCustomProgramName() {
        // Example: an empty field with reset allowed sends resetProgramNameAsync, while "Kitchen"
        // with set allowed sends setProgramNameAsync. If the matching flag is false, nothing is
        // sent, but the activity still finishes.
        if (programCustomName.isEmpty()) {
            if (canExecuteResetProgramName) {
                programService.resetProgramNameAsync(program)
            }
        } else {
            if (canExecuteSetProgramName) {
                programService.setProgramNameAsync(program, programCustomName)
            }
        }
    }

    private fun refreshUI() {
        updateProgram(programType, programIdentifier)
    }

    private fun updateProgram(programType: ProgramType, identifier: Short) {
        // A program matches only when both its identifier and its program type equal the requested
        // ones.
        val supportedProgram = programProviderViewModel.supportedPrograms.firstOrNull {
            it.identifier == identifier &&
            it.programInstanceKey.programType == programType
        }

        // Falls back to the program wrapped by an optional app program when no supported program
        // matches.
        val currentProgram = supportedProgram
            ?: programProviderViewModel.optionalAppPrograms.firstOrNull {
                it.program.identifier == identifier &&
                it.program.programInstanceKey.programType == programType
            }?.program
            ?: throw IllegalStateException("Attempting to edit invalid program")
        program = currentProgram

        programCustomName = getCustomProgramName()
        programOriginalName = getOriginalProgramName()

        // notifyChange refreshes every bindable property, including both names, at once.
        notifyChange()

        // The listener gets the custom name, which is empty when the program has none.
        programNameChangeListener?.onProgramNameChange(programCustomName)
    }

    private fun handleOnSetProgramNameCanExecuteChanged(setProgramNameCanExecute: CanExecuteState?) {
        // A null state, or a null availability value, leaves the flag at its previous value.
        setProgramNameCanExecute?.isSupportedAndAvailable?.let {
            canExecuteSetProgramName = it
        }
    }

    private fun handleOnResetProgramNameCanExecuteChanged(resetProgramNameCanExecute: CanExecuteState?) {
        resetProgramNameCanExecute?.isSupportedAndAvailable?.let {
            canExecuteResetProgramName = it
        }
    }

    private fun getCustomProgramName(): String {
        // A program without a custom name yields the empty string, and the clear button shows this
        // same state.
        return program.customName ?: emptyString
    }

    private fun getOriginalProgramName(): String {
        return program.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager)
    }

    private fun finishCurrentActivity() {
        // Finishes whichever activity the activity manager reports as current.
        activityManager.currentActivity.finish()
    }
}
