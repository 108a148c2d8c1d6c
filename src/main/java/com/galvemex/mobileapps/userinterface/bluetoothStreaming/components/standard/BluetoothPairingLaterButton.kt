/*
 * The "later" button of the Bluetooth pairing info during onboarding: skips the streaming setup.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming.components.standard

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors

/**
 * Keeps no state: the caller decides through onLaterClicked what skipping does, and modifier lets
 * it place and size the button.
 */
@Composable
fun BluetoothPairingLaterButton(onLaterClicked: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(onClick = onLaterClicked, modifier = modifier) {
        // The label's colour is set to the theme's brand primary instead of the button's default
        // content colour.
        Text(text = stringResource(R.string.bluetooth_streaming_later), color = localColors.current.brandPrimary)
    }
}
