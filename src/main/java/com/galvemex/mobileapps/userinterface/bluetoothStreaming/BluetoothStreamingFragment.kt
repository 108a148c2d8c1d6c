/*
 * Renders a Compose screen that picks one of three views from the view model's nullable
 * streaming-features state. When Bluetooth Classic is available it shows the streaming screen with
 * a toggle. Otherwise it shows a pairing-info screen, and while the state is still null it shows a
 * waiting screen. The injected view model must be copied into the base class's viewModel in
 * onCreate, before navigation events are processed and before onCreateView reads it.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.bluetoothStreaming.components.BluetoothStreamingScreen
import com.galvemex.mobileapps.userinterface.bluetoothStreaming.components.standard.BluetoothPairingInfoScreen
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.insightsactivation.components.WaitingForActivationScreen
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class BluetoothStreamingFragment : Hilt_BluetoothStreamingFragment<BluetoothStreamingViewModel>() {
    companion object {
        /**
         * Carries the title string resource used for this destination.
         */
        val navigationObject = NavigationObject(
            nameResourceId = R.string.bluetooth_streaming_screen_title,
        )
    }

    /**
     * Hilt fills this field, but the rest of the class reads it only through viewModel once
     * onCreate has copied it.
     */
    @Inject
    lateinit var bluetoothStreamingViewModel: BluetoothStreamingViewModel

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.BLUETOOTH_STREAMING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // processNavigationEvents on the next line and the compose block in onCreateView both
        // dereference viewModel, so this assignment has to come first.
        viewModel = bluetoothStreamingViewModel
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        // Collects only while the lifecycle is at least started, and recomposes on each new
        // features value.
        val bluetoothStreamingFeatures by viewModel.bluetoothStreamingFeatures.collectAsStateWithLifecycle()
        // Null means the features are not known yet, so control drops to the elvis branch and the
        // waiting screen.
        bluetoothStreamingFeatures?.let {
            if (it.bluetoothClassicAvailable) {
                BluetoothStreamingScreen(
                    phoneCallsAvailable = it.phoneCallsAvailable,
                    toggleState = viewModel.bluetoothStreamingToggle,
                )
            } else {
                // Without Bluetooth Classic, the pairing instructions take the place of the
                // toggle, and their next button reuses onSeeInstructionsClicked.
                BluetoothPairingInfoScreen(
                    phoneCallsAvailable = it.phoneCallsAvailable,
                    onNextClicked = viewModel::onSeeInstructionsClicked,
                )
            }
        } ?: run {
            WaitingForActivationScreen()
        }
    }
}
