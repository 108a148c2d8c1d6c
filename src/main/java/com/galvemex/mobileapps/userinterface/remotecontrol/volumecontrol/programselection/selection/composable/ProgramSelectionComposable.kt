/*
 * The volume control's program carousel: one card per program, the selected one highlighted. A tap on
 * another card selects its program; a tap on the selected card expands or collapses it, and the
 * expanded card offers the program's settings (when advanced controls are available), its preview
 * (optional programs), ratings (when available) and the program management.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import kotlinx.coroutines.flow.StateFlow

/**
 * isEnabled gates every click on this screen, on the cards and on all buttons alike, while
 * scrolling is gated separately by isCarouselScrollEnabled.
 */
@Composable
fun ProgramSelectionComposable(
    programListState: StateFlow<List<CarouselItem>>,
    selectedProgramState: StateFlow<Program?>,
    onClickSettings: () -> Unit,
    onClickFilter: () -> Unit,
    selectProgram: (Int) -> Unit,
    onClickOfManagePrograms: () -> Unit,
    isEnabled: Boolean,
    carouselScrolled: (String) -> Unit,
    onRatingsClicked: () -> Unit,
    isPatientRatingsAvailableState: StateFlow<Boolean>,
    isAdvancedControlsAvailableState: StateFlow<Boolean>,
    isCollapsed: (Boolean) -> Unit,
    isCarouselScrollEnabled: StateFlow<Boolean>,
) {
    val programList by programListState.collectAsStateWithLifecycle()
    val selectedProgram by selectedProgramState.collectAsStateWithLifecycle()
    val isPatientRatingsAvailable by isPatientRatingsAvailableState.collectAsStateWithLifecycle()
    val isAdvancedControlsAvailable by isAdvancedControlsAvailableState.collectAsStateWithLifecycle()
    val scrollEnabled by isCarouselScrollEnabled.collectAsStateWithLifecycle()
    // Local to this composition and not tied to the selected program. Selecting another card keeps
    // the current value, and the value returns to false when the composable leaves composition.
    var expanded by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val colors = localColors.current

    // Reports the card the carousel settles on first (its name is the carousel's key).
    LaunchedEffect(listState, programList) {
        // The effect restarts when programList changes, so each index is looked up in the current
        // list. snapshotFlow emits only when the index changes, and getOrNull skips an index past
        // the end, for example after the list shrank.
        snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
            programList.getOrNull(index)?.let { carouselScrolled(it.text) }
        }
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
        LazyRow(
            state = listState,
            userScrollEnabled = scrollEnabled,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        ) {
            items(programList) { item ->
                val isSelected = item.id == selectedProgram?.id
                Card(
                    border = BorderStroke(2.dp, if (isSelected) colors.brandPrimary else colors.cardBorder),
                    colors = CardDefaults.cardColors(containerColor = colors.itemBackground),
                    modifier = Modifier.clickable(enabled = isEnabled) {
                        // Tapping the selected card toggles expansion, and isCollapsed receives
                        // the new collapsed value. An expanded card tapped again reports true.
                        // Tapping another card selects it and leaves expanded as it was.
                        if (isSelected) {
                            expanded = !expanded
                            isCollapsed(!expanded)
                        } else {
                            selectProgram(item.id)
                        }
                    },
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(16.dp)) {
                        // 0 is CarouselItem's default, so a card without an image shows only its
                        // text.
                        if (item.drawableImage != 0) {
                            Image(painterResource(item.drawableImage), contentDescription = null, modifier = Modifier.size(48.dp))
                        }
                        Text(text = item.text, color = colors.primaryText, fontSize = item.fontSize)
                    }
                }
            }
        }
        // The action row needs both an expanded card and a selected program; a null selection
        // hides it even when expanded is true.
        if (expanded && selectedProgram != null) {
            // Null when the selected program is not in the carousel list.
            val selectedItem = programList.firstOrNull { it.id == selectedProgram?.id }
            Row(horizontalArrangement = Arrangement.Center, modifier = Modifier.fillMaxWidth()) {
                // The `!= false` test also passes for a null selectedItem. With advanced controls
                // available, settings then shows, and it is hidden only for an item that is not
                // user adjustable.
                if (isAdvancedControlsAvailable && selectedItem?.isUserAdjustable != false) {
                    TextButton(onClick = onClickSettings, enabled = isEnabled) {
                        Text(stringResource(R.string.remotecontrol_program_settings))
                    }
                }
                // The preview needs a known item flagged as optional, so a null item hides it.
                if (selectedItem?.isOptionalProgram == true) {
                    TextButton(onClick = onClickFilter, enabled = isEnabled) {
                        Text(stringResource(R.string.advancedvolume_program_preview))
                    }
                }
                // Ratings depend only on availability, not on the selected item.
                if (isPatientRatingsAvailable) {
                    TextButton(onClick = onRatingsClicked, enabled = isEnabled) {
                        Text(stringResource(R.string.rating_button))
                    }
                }
            }
        }
        // Program management shows whether or not the card is expanded.
        TextButton(onClick = onClickOfManagePrograms, enabled = isEnabled) {
            Text(stringResource(R.string.advancedvolume_manage_programs))
        }
    }
}
