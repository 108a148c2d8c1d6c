/*
 * Presents the device's optional app programs and lets the user add, remove, activate or preview
 * them. The program list is filtered from the remote control manager's program flow, and the
 * display names are derived from that list. Each click branches on the program's isAdded flag: it
 * either changes the device's program set, makes the program active, or opens a preview dialog.
 * Analytics are logged before each action starts, and navigation goes back through emitted
 * navigation events.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms

import androidx.fragment.app.FragmentActivity

import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.application.util.stateInWhileSubscribed
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.launchCatching
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.remotecontrol.common.helpers.revertToAutomaticIfRemovingActive
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.AdvancedSettingsOAPPreviewFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class OptionalAppProgramListViewModel @Inject constructor(
    private val programNameTranslationManager: ProgramNameTranslationManager,
    private val activityManager: ActivityManager,
    connectionService: ConnectionService,
    private val appRatingManager: AppRatingManager,
    private val remoteControlManager: RemoteControlManager,
) : SharedSettingsViewModel(connectionService) {
    // Only the optional app programs of the device
    val programList: StateFlow<List<Program>> = remoteControlManager
        .programs
        .map { programs -> programs.filter { it.programType is ProgramType.OptionalApp } }
        .stateInWhileSubscribed(viewModelScope, listOf())

    /**
     * Names come out in the same order as programList and are rebuilt on every emission, so index
     * i names program i; both flows start empty.
     */
    val oapDisplayName: StateFlow<List<String>> = programList.map { list -> list.map(::getOapDisplayName) }
        .stateInWhileSubscribed(viewModelScope, listOf())

    fun onQuickAddRemoveProfileClicked(optionalProgram: Program) {
        // The cast requires an optional app program, such as the ones from programList; any other
        // program type throws here.
        val isAdded = (optionalProgram.programType as ProgramType.OptionalApp).isAdded
        if (isAdded) {
            logAnalytics(Event.oapRemove, optionalProgram)
            viewModelScope.launchCatching {
                // Removal and the revert helper run in order in one coroutine, so if removal
                // throws, the revert call is skipped.
                remoteControlManager.whileStarted { removeOptionalProgram(optionalProgram) }
                remoteControlManager.revertToAutomaticIfRemovingActive(optionalProgram)
            }
        } else {
            logAnalytics(Event.oapAdd, optionalProgram)
            viewModelScope.launchCatching {
                remoteControlManager.whileStarted { addOptionalProgram(optionalProgram) }
            }
            // This runs right after the coroutine is launched, not after it finishes, so the flag
            // is saved even if adding later fails.
            appRatingManager.saveOptionalProgramWasJustAdded()
        }
    }

    /**
     * An added program is made active and the screen closes; a program that is not added only gets
     * a preview.
     */
    fun onProfilePreviewClicked(optionalProgram: Program) {
        val isAdded = (optionalProgram.programType as ProgramType.OptionalApp).isAdded
        if (isAdded) {
            markAsActiveAndOpenVolumeControl(optionalProgram)
        } else {
            openPreview(optionalProgram)
        }
    }

    override fun backPressed(): Boolean {
        // The saved state entry is emitted before GoBack, so it is set by the time the previous
        // screen handles the navigation.
        emitEvent(NavigationEvent.SaveStateHandle("isManagePrograms", "true"))
        emitEvent(NavigationEvent.GoBack)
        return true
    }

    private fun markAsActiveAndOpenVolumeControl(optionalProgram: Program) {
        viewModelScope.launchCatching {
            remoteControlManager.whileStarted {
                setActiveProgram(optionalProgram)
            }
            // GoBack is emitted only after setActiveProgram returns without throwing.
            emitEvent(NavigationEvent.GoBack)
        }
    }

    private fun openPreview(optionalProgram: Program) {
        // The cast throws if the current activity is not a FragmentActivity; if the activity is
        // not valid, nothing is shown or logged.
        val currentActivity = activityManager.currentActivity as FragmentActivity
        val activity = currentActivity.takeIf { it.isValid() }
        if (activity != null) {
            val fragment = AdvancedSettingsOAPPreviewFragment.getInstance(optionalProgram.id, true)
            logAnalytics(Event.oapPreviewProgram, optionalProgram)
            fragment.show(activity.supportFragmentManager, "AdvancedSettingsOAPPreviewFragment")
        }
    }

    private fun logAnalytics(
        eventToLog: Event,
        optionalProgram: Program,
    ) {
        val builder = ViewModelResolver.analyticsLogger.makeEventBuilder()
        // Each event carries one parameter, the program type's description.
        builder.withString(Parameter.program, optionalProgram.programType.description)
        ViewModelResolver.analyticsLogger.logEvent(eventToLog, builder)
    }

    /**
     * Names the program through the shared instance-number helper, using the injected translation
     * manager.
     */
    internal fun getOapDisplayName(oap: Program): String {
        return oap.getProgramNameWithInstanceNumber(programNameTranslationManager)
    }
}
