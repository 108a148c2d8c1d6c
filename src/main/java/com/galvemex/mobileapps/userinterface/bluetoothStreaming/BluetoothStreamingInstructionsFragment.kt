/*
 * Shows how to pair the hearing devices in the phone's Bluetooth settings for streaming, with a
 * button that opens those settings and a done button. The screen is a destination of both the
 * onboarding graph (the streaming step) and the main graph (from the streaming settings);
 * createNavigationEvent opens it from the settings with the onboarding flag in its arguments.
 * The injected view model is copied into viewModel in onCreate, before navigation events are
 * processed and before onCreateView reads it.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.pairingworkflow.components.PairingStepScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class BluetoothStreamingInstructionsFragment :
    Hilt_BluetoothStreamingInstructionsFragment<BluetoothStreamingInstructionsViewModel>() {

    companion object {
        private const val IS_ONBOARDING_KEY = "isOnboarding"

        /** Toolbar with back button and the instructions title. */
        val navigationObject = NavigationObject(
            nameResourceId = R.string.bluetooth_streaming_instructions_title,
        )

        /** Opens the instructions; isOnboarding tells the done button to end the onboarding step. */
        fun createNavigationEvent(isOnboarding: Boolean) = NavigationEvent.NavigateWithBundle(
            R.id.devices_bluetooth_streaming_instructions,
            bundleOf(IS_ONBOARDING_KEY to isOnboarding),
            singleTop = true,
        )
    }

    @Inject
    lateinit var bluetoothStreamingInfoViewModel: BluetoothStreamingInstructionsViewModel

    /** Without arguments the screen was opened by the onboarding workflow. */
    private val isOnboarding: Boolean
        get() = arguments?.getBoolean(IS_ONBOARDING_KEY, true) ?: true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = bluetoothStreamingInfoViewModel
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        val features by viewModel.bluetoothStreamingFeatures.collectAsStateWithLifecycle()
        PairingStepScreen(
            title = stringResource(R.string.bluetooth_streaming_instructions_title),
            text = stringResource(
                if (features?.phoneCallsAvailable == true) R.string.bluetooth_streaming_instructions_text_with_calls
                else R.string.bluetooth_streaming_instructions_text
            ),
            primaryButtonText = stringResource(R.string.bluetooth_streaming_open_settings),
            onPrimaryClick = ::openBluetoothSettings,
            secondaryButtonText = stringResource(R.string.bluetooth_streaming_done),
            onSecondaryClick = { viewModel.onDoneClicked(isOnboarding) },
        )
    }

    private fun openBluetoothSettings() {
        try {
            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            // No settings app to open: the instructions stay on screen.
        }
    }
}
