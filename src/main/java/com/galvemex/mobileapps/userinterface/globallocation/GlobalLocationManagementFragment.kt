/*
 * The onboarding screen for a phone whose location is off while the device finder is on: turn
 * location on (in the system settings), switch the finder off, or continue. The injected view
 * model is copied into viewModel in onCreate, before onCreateView reads it.
 */
package com.galvemex.mobileapps.userinterface.globallocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.pairingworkflow.components.PairingStepScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GlobalLocationManagementFragment : Hilt_GlobalLocationManagementFragment<GlobalLocationManagementViewModel>() {

    @Inject
    lateinit var globalLocationManagementViewModel: GlobalLocationManagementViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = globalLocationManagementViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        PairingStepScreen(
            title = stringResource(R.string.global_location_title),
            text = stringResource(R.string.global_location_text),
            primaryButtonText = stringResource(R.string.global_location_turn_on),
            onPrimaryClick = viewModel::onOpenLocationSettingsClicked,
            secondaryButtonText = stringResource(R.string.global_location_disable_finder),
            onSecondaryClick = viewModel::onDisableFinderClicked,
            tertiaryButtonText = stringResource(R.string.all_continue),
            onTertiaryClick = viewModel::onContinueClicked,
        )
    }
}
