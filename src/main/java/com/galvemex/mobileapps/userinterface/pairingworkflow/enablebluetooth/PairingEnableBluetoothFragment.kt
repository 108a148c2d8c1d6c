/*
 * Asks the user to switch Bluetooth on: the main button starts the system's request to enable
 * it (the workflow goes on by itself once the adapter reports it on), Back returns to the step
 * before, and the user can go on without devices (demo mode). The injected view model is copied
 * into viewModel in onCreate, before onCreateView reads it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.enablebluetooth

import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.pairingworkflow.components.PairingStepScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PairingEnableBluetoothFragment : Hilt_PairingEnableBluetoothFragment<PairingEnableBluetoothViewModel>() {

    @Inject
    lateinit var pairingEnableBluetoothViewModel: PairingEnableBluetoothViewModel

    /** The answer needs no handling: the adapter's state change ends the step. */
    private val enableBluetoothLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = pairingEnableBluetoothViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        PairingStepScreen(
            title = stringResource(R.string.pairing_enable_bluetooth_title),
            text = stringResource(R.string.pairing_enable_bluetooth_text),
            primaryButtonText = stringResource(R.string.pairing_enable_bluetooth_button),
            onPrimaryClick = ::requestBluetoothEnabled,
            secondaryButtonText = stringResource(R.string.pairing_back),
            onSecondaryClick = viewModel::onPreviousButtonClicked,
            tertiaryButtonText = stringResource(R.string.pairing_without_devices),
            onTertiaryClick = viewModel::onWithoutDevicesClicked,
        )
    }

    /** Set while the permission asked for after a tap on the main button is pending. */
    private var isEnableRequestWaitingForPermission = false

    private fun requestBluetoothEnabled() {
        // Without the connect permission the system refuses the request: ask for it first.
        if (!isConnectPermissionGranted()) {
            isEnableRequestWaitingForPermission = true
            requestBluetoothConnectPermission()
            return
        }
        isEnableRequestWaitingForPermission = false
        try {
            enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } catch (e: ActivityNotFoundException) {
            // No system screen for it: the user switches Bluetooth on from the settings.
        } catch (e: SecurityException) {
            isEnableRequestWaitingForPermission = true
            requestBluetoothConnectPermission()
        }
    }

    override fun onPermissionGranted() {
        // The connect permission was just granted after a tap on the main button: go on with it.
        if (isEnableRequestWaitingForPermission) requestBluetoothEnabled()
    }

    override fun onPermissionDenied() {
        isEnableRequestWaitingForPermission = false
    }
}
