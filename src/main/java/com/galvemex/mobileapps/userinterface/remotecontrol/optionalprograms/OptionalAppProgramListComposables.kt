/*
 * The optional app program list screen: one row per optional program of the devices, showing its
 * display name (same index in the names list) and whether it is on the devices. Tapping the row
 * opens it (an added program becomes active, another one is previewed); the trailing button adds
 * or removes it at once.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import kotlinx.coroutines.flow.StateFlow

@Composable
fun OptionalPrograms(
    programList: StateFlow<List<Program>>,
    onQuickAddRemoveProfileClicked: (Program) -> Unit,
    onProfilePreviewClicked: (Program) -> Unit,
    oapDisplayName: StateFlow<List<String>>,
) {
    val programs by programList.collectAsState()
    val names by oapDisplayName.collectAsState()
    val colors = LocalColors.current
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(
            text = stringResource(R.string.optional_app_program_list_description),
            color = colors.secondaryText,
            modifier = Modifier.padding(bottom = 12.dp)
        )
        LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            itemsIndexed(programs, key = { _, program -> program.id }) { index, program ->
                // Names are rebuilt from the same list, so an index can briefly be missing while the
                // two flows catch up; the program's own name stands in then.
                val name = names.getOrNull(index) ?: program.name
                val isAdded = (program.programType as? ProgramType.OptionalApp)?.isAdded == true
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("oap_item_${program.id}")
                        .clickable { onProfilePreviewClicked(program) }
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = name, color = colors.primaryText)
                        Text(
                            text = stringResource(
                                if (isAdded) R.string.optional_app_program_added else R.string.optional_app_program_not_added
                            ),
                            color = colors.secondaryText,
                        )
                    }
                    TextButton(
                        onClick = { onQuickAddRemoveProfileClicked(program) },
                        modifier = Modifier.testTag("oap_add_remove_${program.id}")
                    ) {
                        Text(
                            text = stringResource(
                                if (isAdded) R.string.optional_app_program_remove else R.string.optional_app_program_add
                            )
                        )
                    }
                }
                HorizontalDivider(color = colors.cardBorder)
            }
        }
    }
}
