/*
 * Asks for the permission that the search for hearing devices needs (location before Android 12,
 * the Bluetooth scan and connect permissions from then on): Allow starts the system's request and
 * hands the answer to the location workflow (a refusal leads to the error screen). Back returns
 * to the step before; the user can go on without devices. The injected view model is copied into
 * viewModel in onCreate, before onCreateView reads it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.location.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.pairingworkflow.components.PairingStepScreen
import com.galvemex.mobileapps.userinterface.pairingworkflow.location.PairingLocationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PairingLocationPermissionFragment : Hilt_PairingLocationPermissionFragment<PairingLocationViewModel>() {

    @Inject
    lateinit var locationViewModel: PairingLocationViewModel

    /** Granted only when every permission asked for was granted. */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            viewModel.onPermissionRequestResult(results.isNotEmpty() && results.values.all { it })
        }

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
            title = stringResource(R.string.pairing_location_permission_title),
            text = stringResource(R.string.pairing_location_permission_text),
            primaryButtonText = stringResource(R.string.pairing_location_permission_allow),
            onPrimaryClick = { permissionLauncher.launch(PermissionUse.PAIR.permissions) },
            secondaryButtonText = stringResource(R.string.pairing_back),
            onSecondaryClick = viewModel::onPreviousButtonClicked,
            tertiaryButtonText = stringResource(R.string.pairing_without_devices),
            onTertiaryClick = viewModel::onWithoutDevicesClicked,
        )
    }
}
