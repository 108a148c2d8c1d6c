/*
 * A view model for the advanced settings that builds on the OAP preview base class, shows a title
 * taken from the active program and saves changes when the save button is clicked. Dagger assisted
 * injection passes the dialog fragment sheet to each instance through Factory, and the other
 * collaborators come from the graph. The title flow hands each active program to
 * PreviewTitleFlowCollector. That collector reads this model's context and translation manager, so
 * neither of them can be private.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.application.util.stateInWhileSubscribed
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.AdvancedSettingsOAPPreviewViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class AdvancedSettingsViewModel @AssistedInject constructor(
    internal val programNameTranslationManager: ProgramNameTranslationManager,
    val context: Context,
    private val remoteControlManager: RemoteControlManager,
    analyticsLogger: AnalyticsLogger,
    logHelper: RemoteControlValueUpdateLogHelper,
    @Assisted previewDialogFragmentSheet: DialogFragment
) : AdvancedSettingsOAPPreviewViewModel(
    remoteControlManager,
    analyticsLogger,
    logHelper,
    previewDialogFragmentSheet,
) {

    override var isVolatile = false

    override var hostAnalyticsString: String = "advanced_controls"

    // Title of the preview, built from the currently active program
    override val previewTitleText: StateFlow<String>
        by lazy {
        flow<String> {
            // The flow is built once, on first read. The flow starts from an empty string
            // until the first active program is collected.
            remoteControlManager.activeProgram.collect(PreviewTitleFlowCollector(this, this@AdvancedSettingsViewModel))
        }.stateInWhileSubscribed(viewModelScope, "")
        }

    @AssistedFactory
    interface Factory {
        // The Dagger graph cannot supply the sheet, so callers must pass it here.
        fun create(previewDialogFragmentSheet: DialogFragment): AdvancedSettingsViewModel
    }

    override fun onSaveButtonClicked() {
        // Runs in viewModelScope, so the suspending persist call is cancelled together with the
        // model.
        viewModelScope.launch { persistChanges() }
    }

}
