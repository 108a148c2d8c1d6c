/*
 * The program customization screen: the program given by its id (the argument) with its name in an
 * edit field, the original name as the hint. Save keeps the edited name on the devices (the view
 * model saves a blank name as a reset) and goes back; Reset gives the program its original name.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.ProgramCustomisationFragmentBinding
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView

/**
 * The view model comes from ViewModelResolver in onCreate, not from the view, so it exists before
 * onCreateView builds the UI.
 */
class ProgramCustomizationFragment : FragmentBase<ProgramCustomizationViewModel>() {

    companion object {
        /**
         * Navigation argument holding the program id. requireArguments throws if no arguments
         * bundle was passed, and a missing key reads as 0.
         */
        const val KEY_PROGRAM_ID = "selectedProgramId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! turns a null result from the resolver into a NullPointerException at creation.
        viewModel = ViewModelResolver.resolve(ProgramCustomizationViewModel::class.java)!!
        // The program is chosen once per creation. The lookup is asynchronous, so the field stays
        // empty and disabled until it finishes, or for good if no program has this id.
        viewModel.selectProgram(requireArguments().getInt(KEY_PROGRAM_ID))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because onCreateView returns the root. The Compose view is
        // appended to that root, which must be a ViewGroup or the cast throws.
        val binding = ProgramCustomisationFragmentBinding.inflate(inflater, container, false)
        (binding.root as ViewGroup).addView(optimaThemeComposeView(inflater, container) {
            // Passed to save as onSaved, so the screen goes back only after the name was written
            // and the program re-read.
            ProgramCustomization(viewModel) { findNavController().popBackStack() }
        })
        return binding.root
    }
}

@Composable
private fun ProgramCustomization(viewModel: ProgramCustomizationViewModel, onSaved: () -> Unit) {
    val program by viewModel.program.collectAsState()
    val name by viewModel.editedName.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Each keystroke writes straight into editedName. The placeholder reads originalName
        // during composition, so it changes when the program flow emits and the screen recomposes.
        OutlinedTextField(
            value = name,
            onValueChange = { viewModel.editedName.value = it },
            label = { Text(stringResource(R.string.editprogram_custom_name_hint)) },
            placeholder = { Text(viewModel.originalName) },
            singleLine = true,
            enabled = program != null,
            modifier = Modifier.fillMaxWidth().testTag("programcustomisation_name")
        )
        Row {
            // With no program loaded, save returns before calling onSaved, so the screen stays
            // open.
            TextButton(onClick = { viewModel.save(onSaved) }, modifier = Modifier.testTag("programcustomisation_save")) {
                Text(stringResource(R.string.all_done))
            }
            // After the reset, the field is refilled from the re-read program, and the screen
            // stays open.
            TextButton(onClick = viewModel::resetName, modifier = Modifier.testTag("programcustomisation_reset")) {
                Text(stringResource(R.string.programcustomisation_reset))
            }
        }
    }
}
