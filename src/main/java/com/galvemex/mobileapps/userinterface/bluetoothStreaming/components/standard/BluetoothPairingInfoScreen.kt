/*
 * For devices that don't pair with the phone's Bluetooth Classic by themselves: explains that
 * streaming needs the devices paired in the phone's Bluetooth settings (media, and phone calls
 * when the devices allow it) and leads to the instructions. During onboarding a secondary action
 * (the later button) lets the user skip this.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming.components.standard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.pairingworkflow.components.PairingStepScreen

@Composable
fun BluetoothPairingInfoScreen(
    phoneCallsAvailable: Boolean,
    onNextClicked: () -> Unit,
    secondaryAction: (@Composable () -> Unit)? = null,
) {
    PairingStepScreen(
        title = stringResource(R.string.bluetooth_streaming_pairing_info_title),
        text = stringResource(
            if (phoneCallsAvailable) R.string.bluetooth_streaming_pairing_info_text_with_calls
            else R.string.bluetooth_streaming_pairing_info_text
        ),
        primaryButtonText = stringResource(R.string.bluetooth_streaming_see_instructions),
        onPrimaryClick = onNextClicked,
    ) {
        secondaryAction?.invoke()
    }
}
