/*
 * The Bluetooth streaming settings screen for devices that pair with the phone's Bluetooth
 * Classic: what streaming carries (media, and phone calls when the devices allow it) and the
 * streaming switch, which is greyed out until its stored value is known.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ToggleState
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * Keeps no state of its own: the caller passes whether calls are allowed and a ToggleState, which
 * supplies the switch's label, its value, its enabled flag and the handler for taps.
 */
@Composable
fun BluetoothStreamingScreen(
    phoneCallsAvailable: Boolean,
    toggleState: ToggleState,
) {
    // Both flows are collected with the lifecycle, so the switch follows them only while the
    // screen is at least started, and each new value recomposes the row.
    val checked by toggleState.checked.collectAsStateWithLifecycle()
    val enabled by toggleState.enabled.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(localColors.current.background)
            .padding(dimensionResource(R.dimen.all_medium_margin))
    ) {
        // The label takes weight 1f, so it fills the width the switch leaves free and wraps long
        // text instead of pushing the switch off the row.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(toggleState.nameStringId),
                style = localTextStyle.current.buttonTitle,
                modifier = Modifier.weight(1f)
            )
            // The switch only shows checked: a tap calls onCheckedChanged, and the new position
            // appears once toggleState.checked emits it.
            Switch(checked = checked, enabled = enabled, onCheckedChange = toggleState::onCheckedChanged)
        }
        // Uses the same margin as the outer padding to separate the switch row from the
        // description.
        Spacer(Modifier.height(dimensionResource(R.dimen.all_medium_margin)))
        // phoneCallsAvailable picks the text: true gives the description that mentions calls,
        // false gives bluetooth_streaming_description.
        Text(
            text = stringResource(
                if (phoneCallsAvailable) R.string.bluetooth_streaming_description_with_calls
                else R.string.bluetooth_streaming_description
            ),
            style = localTextStyle.current.descriptionSmall
        )
    }
}
