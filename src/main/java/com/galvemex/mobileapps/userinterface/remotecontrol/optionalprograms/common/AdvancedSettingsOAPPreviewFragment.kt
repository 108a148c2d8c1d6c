/*
 * The preview sheet of an optional app program that is not on the devices yet: it names the program
 * and offers to add it to the devices or to close. getInstance puts the program's id and whether it
 * is a preview into the arguments; the program itself is read from the remote control's program
 * list, so the sheet follows the devices (it closes once the program is gone from the list).
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.AppRatingManager
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.launchCatching
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@AndroidEntryPoint
class AdvancedSettingsOAPPreviewFragment : Hilt_AdvancedSettingsOAPPreviewFragment() {

    @Inject
    lateinit var remoteControlManager: RemoteControlManager

    @Inject
    lateinit var programNameTranslationManager: ProgramNameTranslationManager

    @Inject
    lateinit var appRatingManager: AppRatingManager

    /** The id of the previewed program, from the arguments. */
    val oapProgramIdArg: Int get() = requireArguments().getInt(ARG_PROGRAM_ID)

    /** Whether the sheet previews a program that is not added yet (it then offers to add it). */
    val oapIsPreviewArg: Boolean get() = requireArguments().getBoolean(ARG_IS_PREVIEW, true)

    private val previewedProgram: StateFlow<Program?> by lazy {
        remoteControlManager.programs
            .map { programs -> programs.firstOrNull { it.id == oapProgramIdArg } }
            .stateIn(lifecycleScope, SharingStarted.WhileSubscribed(), null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        optimaThemeComposeView(inflater, container) {
            val program by previewedProgram.collectAsState()
            val colors = LocalColors.current
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(text = stringResource(R.string.optional_app_program_preview_title), color = colors.secondaryText)
                Text(
                    text = program?.let(programNameTranslationManager::getProgramNameWithInstanceNumber) ?: "",
                    color = colors.primaryText,
                    modifier = Modifier.testTag("oap_preview_name")
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { dismissAllowingStateLoss() }, modifier = Modifier.testTag("oap_preview_close")) {
                        Text(stringResource(R.string.optional_app_program_preview_close))
                    }
                    val isAdded = (program?.programType as? ProgramType.OptionalApp)?.isAdded == true
                    if (oapIsPreviewArg && program != null && !isAdded) {
                        TextButton(onClick = { addPreviewedProgram() }, modifier = Modifier.testTag("oap_preview_add")) {
                            Text(stringResource(R.string.optional_app_program_add))
                        }
                    }
                }
            }
        }

    /**
     * Adds the previewed program to the devices, then closes the sheet; the program list that opened
     * the sheet shows the change through the same program flow.
     */
    private fun addPreviewedProgram() {
        val program = previewedProgram.value ?: return
        lifecycleScope.launchCatching {
            remoteControlManager.whileStarted { addOptionalProgram(program) }
            appRatingManager.saveOptionalProgramWasJustAdded()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val ARG_PROGRAM_ID = "oapProgramId"
        private const val ARG_IS_PREVIEW = "oapIsPreview"

        fun getInstance(programId: Int, isPreview: Boolean): AdvancedSettingsOAPPreviewFragment =
            AdvancedSettingsOAPPreviewFragment().apply {
                arguments = bundleOf(ARG_PROGRAM_ID to programId, ARG_IS_PREVIEW to isPreview)
            }
    }
}
