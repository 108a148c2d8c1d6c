/*
 * The auto-on screen: a switch that makes the hearing devices switch on by themselves when they
 * are taken out of the charger, with an explanation. The switch is greyed out while the devices
 * cannot execute the setting.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.settings.composables.SettingsSwitchRow

const val AUTO_ON_SWITCH_TAG = "auto_on_switch"

@Composable
fun AutoOnScreen(
    autoOnEnabled: Boolean,
    canExecuteAutoOn: Boolean,
    onAutoOnEnabledChange: (Boolean) -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column {
            SettingsSwitchRow(
                title = stringResource(R.string.auto_on_title),
                description = stringResource(R.string.auto_on_description),
                checked = autoOnEnabled,
                enabled = canExecuteAutoOn,
                onCheckedChange = onAutoOnEnabledChange,
                switchTestTag = AUTO_ON_SWITCH_TAG,
            )
        }
    }
}
