/*
 * The hearing aids (devices) screen: its title and one row per device button, in the given order.
 * Each row shows the button type's label, runs the button's click, and carries the test tag
 * "device_button_<TYPE>".
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import kotlinx.collections.immutable.ImmutableList

/**
 * Derives the tag from the enum constant's name, e.g. ADJUSTMENTS gives
 * "device_button_ADJUSTMENTS"; renaming a constant changes the tag that anything finding the row
 * by tag relies on.
 */
fun deviceButtonTag(type: DeviceButtonType) = "device_button_${type.name}"

/**
 * Shows the buttons exactly as given; two buttons of the same type would make two rows with the
 * same label and the same tag.
 */
@Composable
fun HearingAidsScreen(buttons: ImmutableList<DeviceButton>) {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        // The list can grow beyond the screen height, so the column scrolls; rememberScrollState
        // keeps the scroll position across recompositions.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Text(
                text = stringResource(R.string.setting_hearingaids),
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.padding(16.dp),
            )
            // Rows follow the list order with no sorting or filtering, so an empty list shows only
            // the title; clickable comes before the padding, so the padded area also takes the
            // click.
            buttons.forEach { button ->
                Text(
                    text = stringResource(button.type.titleId),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = button.onClick)
                        .testTag(deviceButtonTag(button.type))
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                )
                // A divider follows every row, the last one included.
                HorizontalDivider()
            }
        }
    }
}
