/*
 * For devices that pair with the phone's Bluetooth Classic together with the app's connection
 * (cross-transport key derivation): tells the user that streaming (media, and phone calls when
 * allowed) works without pairing again, and leads to the instructions for switching it.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming.components.ctkd

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.pairingworkflow.components.PairingStepScreen

@Composable
fun CTKDInfoScreen(
    phoneCallsAvailable: Boolean,
    onSeeInstructionsClicked: () -> Unit,
) {
    PairingStepScreen(
        title = stringResource(R.string.bluetooth_streaming_ctkd_info_title),
        text = stringResource(
            if (phoneCallsAvailable) R.string.bluetooth_streaming_ctkd_info_text_with_calls
            else R.string.bluetooth_streaming_ctkd_info_text
        ),
        primaryButtonText = stringResource(R.string.bluetooth_streaming_see_instructions),
        onPrimaryClick = onSeeInstructionsClicked,
    )
}
