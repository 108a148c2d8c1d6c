/*
 * Holds one shared snapshot of the available, supported and optional app programs and the selected
 * program, which two service observers fill and which is passed on to registered UI observers.
 * start subscribes to both services only on the first call, and stop unsubscribes only when the
 * count falls from one, so nested start/stop pairs share one subscription. A program-service
 * update replaces the lists, notifies the list observers and then recomputes the selection. An
 * optional-program update only replaces the optional list and notifies. setActiveProgram hands the
 * choice to the service asynchronously and updates the selection locally at once.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.common.serviceobservers.ProgramServiceObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.observers.OptionalAppProgramServiceObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getProgramNameWithInstanceNumber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProgramProviderViewModel @Inject constructor(
    private val programService: ProgramService,
    private val optionalAppProgramService: OptionalAppProgramService,
    private val programNameTranslationManager: ProgramNameTranslationManager,
    private val platformLogger: PlatformLogger
) : ViewModelBase() {

    /**
     * Receives all three lists in one call. The view model always passes its own non-null optional
     * list, even though the parameter is nullable.
     */
    interface ProgramsChangedObserver {
        fun onProgramsChanged(
            availablePrograms: List<Program>,
            supportedPrograms: List<Program>,
            optionalAppPrograms: List<OptionalAppProgram>?
        )
    }

    interface SelectedProgramChangedObserver {
        fun onSelectedProgramChanged(selectedProgram: Program)
    }

    /**
     * Starts false and changes only when the service reports a non-null CanExecuteState, so it
     * keeps its last reported value in between. setActiveProgram does not check it.
     */
    var canExecuteSetActiveProgram: Boolean = false
        private set

    /**
     * Number of start calls not yet matched by stop. unregisterObservers keeps it from going below
     * zero.
     */
    private var observersCount = 0

    /**
     * Stays null until setActiveProgram is called or an update arrives with an active program.
     * After that, an update with no active program leaves it unchanged.
     */
    var selectedProgram: Program? = null
        private set

    private val programsChangedObservers = mutableListOf<ProgramsChangedObserver>()
    private val selectedProgramChangedObservers = mutableListOf<SelectedProgramChangedObserver>()

    private val programServiceObserver = ProgramServiceObserver(
        onProgramsChanged = ::updatePrograms,
        onSetActiveProgramCanExecuteChanged = ::updateSetActiveProgramCanExecute
    )

    private val optionalAppProgramServiceObserver = OptionalAppProgramServiceObserver(
        onOptionalProgramsChanged = ::handleOptionalAppProgramsUpdated
    )

    var availablePrograms: List<Program> = ArrayList()
        private set

    var supportedPrograms: List<Program> = ArrayList()
        private set

    var optionalAppPrograms: List<OptionalAppProgram> = ArrayList()
        private set

    override fun start() {
        super.start()
        registerObservers()
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    fun registerProgramsChangedObserver(observer: ProgramsChangedObserver) {
        if (!programsChangedObservers.contains(observer)) {
            programsChangedObservers.add(observer)
        }
        // Replays the current snapshot immediately, even when the observer was already registered.
        // A duplicate register therefore refreshes that observer without adding a second entry.
        observer.onProgramsChanged(availablePrograms, supportedPrograms, optionalAppPrograms)
    }

    fun unregisterProgramsChangedObserver(observer: ProgramsChangedObserver) {
        if (programsChangedObservers.contains(observer)) {
            programsChangedObservers.remove(observer)
        }
    }

    /**
     * Unlike the programs observer, this one gets no immediate callback, so a new observer must
     * read selectedProgram for the current value.
     */
    fun registerSelectedProgramChangedObserver(observer: SelectedProgramChangedObserver) {
        if (!selectedProgramChangedObservers.contains(observer)) {
            selectedProgramChangedObservers.add(observer)
        }
    }

    fun unregisterSelectedProgramChangedObserver(observer: SelectedProgramChangedObserver) {
        if (selectedProgramChangedObservers.contains(observer)) {
            selectedProgramChangedObservers.remove(observer)
        }
    }

    fun setActiveProgram(program: Program) {
        // The service call is not awaited, so the local selection and notification happen before
        // the device confirms. A later updatePrograms overwrites the selection with whatever the
        // service reports as active.
        programService.setActiveProgramAsync(program)
        selectedProgram = program
        notifySelectedProgramChangedObservers(program)
    }

    private fun registerObservers() {
        if (observersCount == 0) {
            programService.registerObserverAsync(programServiceObserver)
            optionalAppProgramService.registerObserverAsync(optionalAppProgramServiceObserver)
        }
        observersCount++
    }

    /**
     * Example: start twice gives a count of 2; the first stop only lowers it to 1; the second stop
     * unsubscribes and leaves 0. An extra stop at 0 neither unsubscribes nor goes negative.
     */
    private fun unregisterObservers() {
        if (observersCount == 1) {
            programService.unregisterObserverAsync(programServiceObserver)
            optionalAppProgramService.unregisterObserverAsync(optionalAppProgramServiceObserver)
        }
        if (observersCount > 0) {
            observersCount--
        } else {
            observersCount = 0
        }
    }

    private fun updateSetActiveProgramCanExecute(setActiveProgramCanExecute: CanExecuteState?) {
        platformLogger.log(
            LogLevel.DEBUGGING,
            "ProgramProvider: received onStateChanged - ProgramService - updateSetActiveProgramCanExecute"
        )
        // A null state is ignored rather than read as not executable.
        setActiveProgramCanExecute?.let {
            canExecuteSetActiveProgram = it.isSupportedAndAvailable
        }
    }

    private fun handleOptionalAppProgramsUpdated(optionalPrograms: List<OptionalAppProgram>?) {
        // A null list keeps the previous optional programs and sends no notification.
        if (optionalPrograms == null) return
        // Kept in the order the service reports them (the application layer's optional programs
        // carry no priority). Selection is left untouched here; it is only recalculated when the
        // program service reports.
        optionalAppPrograms = optionalPrograms
        notifyProgramsChangedObservers(availablePrograms, supportedPrograms, optionalAppPrograms)
    }

    private fun updatePrograms(
        newPrograms: ArrayList<Program>?,
        newSupportedPrograms: ArrayList<Program>?,
        newOptionalAppPrograms: ArrayList<OptionalAppProgram>?
    ) {
        platformLogger.log(
            LogLevel.DEBUGGING,
            "ProgramProvider: received onStateChanged - ProgramService - updatePrograms"
        )
        // Both lists must be non-null; if either is null, the whole update is dropped, including
        // any optional programs it carries.
        newPrograms?.let { programs ->
            newSupportedPrograms?.let { supportedPrg ->
                logPrograms(programs)
                availablePrograms = programs
                supportedPrograms = supportedPrg

                // A null optional list keeps the previously stored one, which may have come from
                // handleOptionalAppProgramsUpdated.
                newOptionalAppPrograms?.let { optionalAppPrg ->
                    optionalAppPrograms = optionalAppPrg
                }
                notifyProgramsChangedObservers(availablePrograms, supportedPrograms, optionalAppPrograms)
                // The selection is recomputed only after the list observers have run. When both a
                // regular and an optional program are active, selection observers are notified
                // twice in one update and end with the optional one.
                availablePrograms.firstOrNull { it.isActive }?.let {
                    selectedProgram = it
                    notifySelectedProgramChangedObservers(it)
                }
                // An active optional app program is applied last and so wins over a regular active program
                optionalAppPrograms.firstOrNull { it.program.isActive }?.let {
                    selectedProgram = it.program
                    notifySelectedProgramChangedObservers(it.program)
                }
            }
        }
    }

    private fun logPrograms(programs: ArrayList<Program>) {
        // Every entry is followed by a separator, and the final two characters are trimmed when
        // logging. Example: "A (Active), B, " is logged as "A (Active), B".
        val logEntry = StringBuilder("ProgramProviderViewModel:  Received new programs:")
        for (program in programs) {
            logEntry.append(program.getProgramNameWithInstanceNumber(programNameTranslationManager))

            if (program.isActive) {
                logEntry.append(" (Active), ")
            } else {
                logEntry.append(", ")
            }
        }
        platformLogger.log(LogLevel.VERBOSE, logEntry.substring(0, logEntry.length - 2));
    }

    private fun notifyProgramsChangedObservers(
        availablePrograms: List<Program>,
        supportedPrograms: List<Program>,
        optionalAppPrograms: List<OptionalAppProgram>?
    ) {
        // Observers run synchronously in registration order, on whatever thread the caller is on.
        for (observer in programsChangedObservers) {
            observer.onProgramsChanged(availablePrograms, supportedPrograms, optionalAppPrograms)
        }
    }

    /**
     * Fires on every call, even when the program equals the current selection, so observers should
     * tolerate repeated values.
     */
    private fun notifySelectedProgramChangedObservers(program: Program) {
        for (observer in selectedProgramChangedObservers) {
            observer.onSelectedProgramChanged(program)
        }
    }
}
