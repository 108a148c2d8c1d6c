/*
 * Asks for the phone's location services to be switched on (the device search needs them on
 * this phone): the main button asks the system to switch them on, and the location workflow goes
 * on by itself once they are on. Back returns to the step before; the user can go on without
 * devices. The injected view model is copied into viewModel in onCreate, before onCreateView
 * reads it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.location.turnon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.pairingworkflow.components.PairingStepScreen
import com.galvemex.mobileapps.userinterface.pairingworkflow.location.PairingLocationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TurnOnLocationFragment : Hilt_TurnOnLocationFragment<PairingLocationViewModel>() {

    @Inject
    lateinit var pairingLocationViewModel: PairingLocationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = pairingLocationViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        PairingStepScreen(
            title = stringResource(R.string.pairing_turn_on_location_title),
            text = stringResource(R.string.pairing_turn_on_location_text),
            primaryButtonText = stringResource(R.string.pairing_turn_on_location_button),
            onPrimaryClick = viewModel::onTurnOnLocationButtonClicked,
            secondaryButtonText = stringResource(R.string.pairing_back),
            onSecondaryClick = viewModel::onPreviousButtonClicked,
            tertiaryButtonText = stringResource(R.string.pairing_without_devices),
            onTertiaryClick = viewModel::onWithoutDevicesClicked,
        )
    }
}
