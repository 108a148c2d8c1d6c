/*
 * The tap-control adjustment page: its title and one radio row per option. The row of the selected
 * index is checked (none while the index is -1), and clicking a row reports its index. Each row
 * carries the test tag "tap_adjustment_option_<index>".
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * Public, so that code outside this page can build the same tag for a row; index 2 gives
 * tap_adjustment_option_2.
 */
fun tapAdjustmentOptionTag(index: Int) = "tap_adjustment_option_$index"

@Composable
fun TapControlAdjustmentView(
    titleId: Int,
    optionsIds: List<Int>,
    selectedOptionIndexFlow: StateFlow<Int>,
    onOptionClick: (Int) -> Unit,
) {
    // Collected with the lifecycle, so the flow is read only while the page is at least started;
    // each new index recomposes the rows and moves the check.
    val selectedIndex by selectedOptionIndexFlow.collectAsStateWithLifecycle()
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column {
            Text(
                text = stringResource(titleId),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            )
            // Rows follow the order of optionsIds, so the index reported on a click is the
            // position in that list; an index outside 0 until the list size, -1 included, checks
            // no row.
            optionsIds.forEachIndexed { index, optionId ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = index == selectedIndex, role = Role.RadioButton) { onOptionClick(index) }
                        .testTag(tapAdjustmentOptionTag(index))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null because the whole row is selectable and takes the tap; the
                    // button only shows the state, so one tap is handled once.
                    RadioButton(selected = index == selectedIndex, onClick = null)
                    // The start padding keeps the label clear of the radio button.
                    Text(text = stringResource(optionId), modifier = Modifier.padding(start = 16.dp))
                }
            }
        }
    }
}
