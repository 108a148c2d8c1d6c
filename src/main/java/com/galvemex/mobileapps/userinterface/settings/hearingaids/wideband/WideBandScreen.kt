/*
 * The adaptive Bluetooth (wide band) bottom sheet: a title, an explanation and the on/off switch.
 * The switch can be used only while the devices can execute the setting; while SCIF is on (the
 * devices do not allow hands-free calls over Bluetooth classic) a note says that the setting only
 * takes effect for calls once hands-free is allowed. Dismissing the sheet reports
 * onDismissSheetRequest.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.settings.composables.SettingsSwitchRow

const val WIDE_BAND_SWITCH_TAG = "wide_band_switch"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WideBandScreen(
    scifEnabled: Boolean,
    wideBandEnabled: Boolean,
    canExecuteWideBand: Boolean,
    sheetState: SheetState,
    onWideBandEnabledChange: (Boolean) -> Unit,
    onDismissSheetRequest: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismissSheetRequest, sheetState = sheetState) {
        WideBandContent(scifEnabled, wideBandEnabled, canExecuteWideBand, onWideBandEnabledChange)
    }
}

@Composable
internal fun WideBandContent(
    scifEnabled: Boolean,
    wideBandEnabled: Boolean,
    canExecuteWideBand: Boolean,
    onWideBandEnabledChange: (Boolean) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
        Text(
            text = stringResource(R.string.button_adaptive_bluetooth),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        SettingsSwitchRow(
            title = stringResource(R.string.wide_band_switch_title),
            description = stringResource(R.string.wide_band_description),
            checked = wideBandEnabled,
            enabled = canExecuteWideBand,
            onCheckedChange = onWideBandEnabledChange,
            switchTestTag = WIDE_BAND_SWITCH_TAG,
        )
        if (scifEnabled) {
            Text(
                text = stringResource(R.string.wide_band_scif_note),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(horizontal = 16.dp).testTag("wide_band_scif_note"),
            )
        }
    }
}
