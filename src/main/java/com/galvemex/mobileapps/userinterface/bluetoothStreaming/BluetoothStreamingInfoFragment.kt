/*
 * Shows the onboarding info screen for Bluetooth streaming, driven by the same kind of nullable
 * features state. When Bluetooth Classic is available it shows a CTKD info screen. Otherwise it
 * shows a pairing-info screen with an added later button, and while the state is null it shows a
 * waiting screen. Both primary actions call onSeeInstructionsClicked and the later button calls
 * onLaterClicked, which the view model forwards to the workflow manager.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.bluetoothStreaming.components.ctkd.CTKDInfoScreen
import com.galvemex.mobileapps.userinterface.bluetoothStreaming.components.standard.BluetoothPairingInfoScreen
import com.galvemex.mobileapps.userinterface.bluetoothStreaming.components.standard.BluetoothPairingLaterButton
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.insightsactivation.components.WaitingForActivationScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class BluetoothStreamingInfoFragment : Hilt_BluetoothStreamingInfoFragment<BluetoothStreamingInfoViewModel>() {

    @Inject
    lateinit var bluetoothStreamingInfoViewModel: BluetoothStreamingInfoViewModel

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.ONBOARDING_BLUETOOTH_STREAMING_INFO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, whose compose block reads viewModel.
        viewModel = bluetoothStreamingInfoViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = optimaThemeComposeView(inflater, container) {

        // Recomposes whenever the view model's eagerly started state flow emits, starting from its
        // null initial value.
        val bluetoothStreamingFeatures by viewModel.bluetoothStreamingFeatures.collectAsStateWithLifecycle()
        bluetoothStreamingFeatures?.let {
            if (it.bluetoothClassicAvailable) {
                CTKDInfoScreen(
                    phoneCallsAvailable = it.phoneCallsAvailable,
                    onSeeInstructionsClicked = viewModel::onSeeInstructionsClicked,
                )
            } else {
                // The secondaryAction slot adds a later button here, letting the user skip pairing
                // during onboarding.
                BluetoothPairingInfoScreen(
                    phoneCallsAvailable = it.phoneCallsAvailable,
                    onNextClicked = viewModel::onSeeInstructionsClicked,
                    secondaryAction = {
                        BluetoothPairingLaterButton(
                            onLaterClicked = viewModel::onLaterClicked
                        )
                    },
                )
            }
        } ?: run {
            // Shown until the features flow delivers its first non-null value.
            WaitingForActivationScreen()
        }
    }
}
