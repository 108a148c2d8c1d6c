/*
 * The connection management screen: one switch that keeps the hearing devices connected in the
 * background (stay connected), with an explanation of what it does. The switch shows the state it
 * is given and reports the user's change through onSetStayConnectedEnabled.
 */
package com.galvemex.mobileapps.userinterface.settings.connection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.settings.composables.SettingsSwitchRow

const val STAY_CONNECTED_SWITCH_TAG = "stay_connected_switch"

@Composable
fun ConnectionManagementScreen(
    isStayConnectedEnabled: Boolean,
    onSetStayConnectedEnabled: (Boolean) -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column {
            SettingsSwitchRow(
                title = stringResource(R.string.connection_management_stay_connected),
                description = stringResource(R.string.connection_management_stay_connected_description),
                checked = isStayConnectedEnabled,
                onCheckedChange = onSetStayConnectedEnabled,
                switchTestTag = STAY_CONNECTED_SWITCH_TAG,
            )
            Text(
                text = stringResource(R.string.connection_management_battery_note),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
    }
}
