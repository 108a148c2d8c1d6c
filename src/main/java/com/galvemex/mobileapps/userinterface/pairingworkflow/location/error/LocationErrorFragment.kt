/*
 * Shown after the permission for the device search was refused: why the app needs it, Try again
 * (back to the request), the app's system settings (where it can still be granted after a final
 * refusal) and going on without devices. The injected view model is copied into viewModel in
 * onCreate, before onCreateView reads it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.location.error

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
class LocationErrorFragment : Hilt_LocationErrorFragment<PairingLocationViewModel>() {

    @Inject
    lateinit var locationViewModel: PairingLocationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = locationViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        PairingStepScreen(
            title = stringResource(R.string.pairing_location_error_title),
            text = stringResource(R.string.pairing_location_error_text),
            primaryButtonText = stringResource(R.string.pairing_location_error_retry),
            onPrimaryClick = viewModel::onRetryButtonClicked,
            secondaryButtonText = stringResource(R.string.settings_title),
            onSecondaryClick = viewModel::onOpenAppSettingsClicked,
            tertiaryButtonText = stringResource(R.string.pairing_without_devices),
            onTertiaryClick = viewModel::onWithoutDevicesClicked,
        )
    }
}
