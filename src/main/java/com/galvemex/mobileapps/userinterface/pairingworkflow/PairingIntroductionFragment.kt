/*
 * The first pairing screen: how to prepare the hearing devices, then Next (after the Bluetooth
 * pairing permissions are granted, the search starts), Back, and continuing without devices. A
 * denied permission leaves the user on this screen. The injected view model is copied into
 * viewModel in onCreate, before onCreateView reads it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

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
class PairingIntroductionFragment : Hilt_PairingIntroductionFragment<PairingIntroductionViewModel>() {

    @Inject
    lateinit var pairingIntroductionViewModel: PairingIntroductionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = pairingIntroductionViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        PairingStepScreen(
            title = stringResource(R.string.pairing_introduction_title),
            text = stringResource(R.string.pairing_introduction_text),
            primaryButtonText = stringResource(R.string.pairing_next),
            onPrimaryClick = { requestBluetoothPairPermissions() },
            secondaryButtonText = stringResource(R.string.pairing_back),
            onSecondaryClick = viewModel::onPreviousButtonClicked,
            tertiaryButtonText = stringResource(R.string.pairing_without_devices),
            onTertiaryClick = viewModel::onWithoutDevicesClicked,
        )
    }

    override fun onPermissionGranted() {
        viewModel.onPairingPermissionGranted()
    }
}
