/*
 * Renders the hearing-program selector of a remote-control screen with Jetpack Compose.
 * ProgramSettings collects its StateFlows with lifecycle awareness and keeps a local expanded
 * flag. It hands the selected program and the program list to DropdownMenu and reports a pick back
 * to the caller only as the program's id through selectProgram. When the selected program is
 * automatic and the option is supported, it also shows boost configuration tabs below the menu.
 * SelectedProgram draws the header row, which asks its caller to toggle the expanded flag; the two
 * preview functions feed fixed single-program inputs.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.composables.ProgramsSettingsPreviewTabs
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getDrawable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.isAutomaticProgram
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.isExpandable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceInfo
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ProgramSettings(
    programsState: StateFlow<List<Program>>,
    selectedProgramState: StateFlow<Program?>,
    selectProgram: (Int) -> Unit,
    isAutomaticProgramOptionAvailableState: StateFlow<Boolean>,
    isAutomaticProgramOptionSupportedState: StateFlow<Boolean>,
    tabIndexState: StateFlow<Int>,
    onClickBoostConfigurationTab: (Int) -> Unit
) {
    val programs by programsState.collectAsStateWithLifecycle()
    val selectedProgram by selectedProgramState.collectAsStateWithLifecycle()
    val isAutomaticProgramOptionAvailable by isAutomaticProgramOptionAvailableState.collectAsStateWithLifecycle()
    val isAutomaticProgramOptionSupported by isAutomaticProgramOptionSupportedState.collectAsStateWithLifecycle()
    val tabIndex by tabIndexState.collectAsStateWithLifecycle()

    // The expanded flag is kept in remember rather than in any of the flows, so it survives
    // recomposition but starts collapsed again whenever this composable re-enters the composition.
    var expanded: Boolean by remember { mutableStateOf(false) }

    // Collapse the menu when the newly selected program cannot be expanded
    LaunchedEffect(selectedProgram) {
        // The let-then-== true form turns a null selection into false, so clearing the selection
        // leaves expanded unchanged; only a non-null program that is not expandable forces the
        // collapse.
        if (selectedProgram?.let { !it.isExpandable() } == true) {
            expanded = false
        }
    }


    Column() {
        // If no program is selected, no dropdown is drawn at all, even when the programs list is
        // not empty.
        selectedProgram?.let { program ->
            DropdownMenu(
                expanded = expanded,
                setExpanded = { isExpanded ->
                    if (program.isExpandable()) {
                        // Toggle requests are dropped while the current program is not expandable,
                        // so the menu can only be opened for an expandable program; the effect
                        // above closes a menu that was already open when the selection changes.
                        expanded = isExpanded
                    }
                },
                selectedProgram = program,
                programs = programs,
                selectProgram = {
                    selectProgram(it.id)
                }
            )
        }
        // The tabs need both conditions: the selected program must be automatic and the option
        // must be supported; isAutomaticProgramOptionAvailable never hides the tabs and is only
        // passed on to them.
        if (selectedProgram?.isAutomaticProgram() == true && isAutomaticProgramOptionSupported) {
            Spacer(modifier = Modifier.padding(vertical = 10.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                ProgramsSettingsPreviewTabs(
                    selectedTab = tabIndex,
                    enabled = isAutomaticProgramOptionAvailable,
                    updateTab = onClickBoostConfigurationTab
                )
            }
        }
    }
}

@Preview
@Composable
fun ProgramSettingsPreview() {
    // One program serves as both the whole list and the selection, with both option flags set to
    // true and tab index 0.
    val program = Program(
        id = 0,
        name = "",
        programType = ProgramType.Fitted(FittedProgramType.AUTO),
        streamingSourceInfo = StreamingSourceInfo(StreamingSourceType.ROGER_SCHOOL_02, 0)
    )
    ProgramSettings(
        programsState = MutableStateFlow(listOf(program)),
        selectedProgramState = MutableStateFlow(program),
        selectProgram = { },
        isAutomaticProgramOptionAvailableState = MutableStateFlow(true),
        isAutomaticProgramOptionSupportedState = MutableStateFlow(true),
        tabIndexState = MutableStateFlow(0),
        onClickBoostConfigurationTab = { }
    )
}

@Composable
fun SelectedProgram(
    expanded: Boolean,
    setExpanded: (Boolean) -> Unit,
    selectedProgram: Program,
    programName: String,
    modifier: Modifier = Modifier
) {
    // The whole row is clickable and passes the negation of the current flag, for example true
    // when collapsed; the caller decides whether to accept it, so a click can have no visible
    // effect.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = { setExpanded(!expanded) }
            )
            .then(
                if (expanded) {
                    // The expanded layout drops the 15dp start inset that the collapsed layout
                    // keeps, while the top, end and bottom padding are the same in both states.
                    Modifier
                        .padding(top = 5.dp, end = 20.dp, bottom = 5.dp)
                } else {
                    Modifier
                        .padding(start = 15.dp, top = 5.dp, end = 20.dp, bottom = 5.dp)
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (expanded) {
                Icon(
                    painter = painterResource(id = R.drawable.round_button),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            } else {
                // When collapsed, the icon shows the program's own drawable in a 40dp circle; the
                // 10dp inner padding on each side leaves 40 − 2 × 10 = 20dp for the drawable.
                Icon(
                    painter = painterResource(id = selectedProgram.getDrawable()),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            color = Colors.onBackgroundQuartery,
                            shape = CircleShape
                        )
                        .padding(10.dp),
                    tint = Color.Black,
                )
            }

            Spacer(modifier = Modifier.size(10.dp))
            // While the menu is expanded, a fixed prompt replaces the name. Otherwise the text
            // comes from the programName parameter, not from selectedProgram.
            Text(
                text = if (expanded) "Select a program" else programName,
                modifier = Modifier.fillMaxWidth(0.9f),
                color = localColors.current.brandPrimaryDark,
                fontSize = 22.sp,
            )
        }
        // The chevron is drawn in both states and keeps the same tint, so it does not show whether
        // the menu is open.
        Icon(
            painter = painterResource(id = R.drawable.chevron_down),
            contentDescription = null,
            tint = localColors.current.brandPrimaryDark,
        )
    }
}

@Preview
@Composable
fun SelectedProgramPreview() {
    val program = Program(
        id = 0,
        name = "",
        programType = ProgramType.Fitted(FittedProgramType.AUTO),
        streamingSourceInfo = StreamingSourceInfo(StreamingSourceType.ROGER_SCHOOL_02, 0)
    )
    // The arguments are positional: the row is collapsed and clicks do nothing. The shown text
    // "Automatic" comes from programName, even though the program's own name is empty.
    SelectedProgram(false, {}, program, "Automatic")
}
