/*
 * Renders a hoisted-state dropdown for choosing a hearing program: the caller owns the expanded
 * flag and the current selection and passes callbacks to change them. DropdownMenu anchors a
 * SelectedProgram header to an ExposedDropdownMenuBox and, when expanded, lists every program as a
 * MenuOption with dividers between rows. A tap on an option collapses the menu through setExpanded
 * and reports the chosen program through selectProgram, so nothing here keeps state of its own.
 * Both previews build a single sample program that serves as both the whole list and the
 * selection.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic.composables

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.userinterface.designsystem.BrandColor
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getDrawable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceInfo
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceType

/**
 * Expansion and selection live with the caller, who must feed the new values back in as expanded
 * and selectedProgram for the UI to change. Every program shown, the selected one included, must
 * have a non-null customName, because the !! assertions throw otherwise.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongParameterList")
@Composable
fun DropdownMenu(
    expanded: Boolean,
    setExpanded: (expanded: Boolean) -> Unit,
    selectedProgram: Program,
    programs: List<Program>,
    selectProgram: (program: Program) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The box toggles from the current expanded value rather than using the value it suggests, so
    // a tap on a collapsed menu yields setExpanded(true) and a tap on an open one yields
    // setExpanded(false).
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            setExpanded(!expanded)
        },
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // This runs each time the box content composes, so it logs on every recomposition, not
        // only when the selection changes.
        Log.d("DropdownMenuTAG", "Program:$selectedProgram")
        // The menuAnchor modifier ties this header to the box so that taps on it drive
        // onExpandedChange and the popup lines up beneath it.
        SelectedProgram(
            expanded = expanded,
            setExpanded = setExpanded,
            selectedProgram = selectedProgram,
            programName = selectedProgram.customName!!,
            modifier = Modifier
                .menuAnchor(MenuAnchorType.PrimaryNotEditable),
        )
        // exposedDropdownSize matches the popup width to the anchor, and an outside tap or back
        // press closes it through onDismissRequest.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { setExpanded(false) },
            modifier = Modifier
                .exposedDropdownSize()
                .background(color = localColors.current.background),
        ) {
            programs.forEachIndexed { index, program ->
                MenuOption(
                    setExpanded = setExpanded,
                    updateSelectedProgram = selectProgram,
                    program = program,
                    selectedProgram = selectedProgram,
                )
                // Dividers go only between rows. With three programs, lastIndex is 2, so dividers
                // follow indices 0 and 1 only. An empty list draws neither rows nor dividers.
                if (index != programs.lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(horizontal = 24.dp, vertical = 5.dp),
                        thickness = 1.dp,
                        color = Colors.onBackgroundQuartery,
                    )
                }
            }
        }
    }
}

/**
 * Uses a single program as both the list and the selection, so the preview shows one row,
 * highlighted and checked, with no divider.
 */
@Preview
@Composable
fun DropdownMenuPreview() {
    val program = Program(
        id = 0,
        name = "",
        programType = ProgramType.Fitted(FittedProgramType.AUTO),
        streamingSourceInfo = StreamingSourceInfo(
            sourceType = StreamingSourceType.ROGER_SCHOOL_02,
            programIndex = 0,
        ),
    )
    DropdownMenu(
        expanded = true,
        setExpanded = { },
        selectedProgram = program,
        programs = listOf(program),
        selectProgram = { },
    )
}

/**
 * Highlighting and the check mark depend on program == selectedProgram, so they rely on Program's
 * equality rather than on identity.
 */
@Suppress("LongParameterList")
@Composable
fun MenuOption(
    setExpanded: (expanded: Boolean) -> Unit,
    updateSelectedProgram: (program: Program) -> Unit,
    program: Program,
    selectedProgram: Program,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // The menu is asked to close before the choice is reported, so both updates reach
                // the caller from the same click.
                setExpanded(false)
                updateSelectedProgram(program)
            }
            .padding(start = 25.dp, top = 5.dp, bottom = 5.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(program.getDrawable()),
                contentDescription = null,
                modifier = Modifier
                    .size(35.dp)
                    .background(
                        color = Colors.onBackgroundQuartery,
                        shape = CircleShape,
                    )
                    .padding(8.dp),
                tint = Color.Black,
            )
            Spacer(modifier = Modifier.size(10.dp))
            // The name takes 90% of the width offered to it, and its colour switches to the accent
            // colour for the selected program.
            Text(
                text = program.customName!!,
                modifier = Modifier
                    .fillMaxWidth(0.9f),
                color = if (program == selectedProgram) BrandColor.brandAccentColor else localColors.current.brandPrimaryDark,
                fontSize = 17.sp,
            )
        }

        // The check icon is added only for the selected row. Other rows leave that end of the
        // SpaceBetween row empty.
        if (program == selectedProgram) {
            Icon(
                painter = painterResource(id = com.galvemex.mobileapps.userinterface.R.drawable.all_big_check),
                contentDescription = null,
                tint = BrandColor.brandAccentColor,
            )
        }
    }
}

/**
 * Passing the same program as both arguments shows the selected styling, with the accent text and
 * the check mark.
 */
@Preview
@Composable
fun MenuOptionPreview() {
    val program = Program(
        id = 0,
        name = "",
        programType = ProgramType.Fitted(FittedProgramType.AUTO),
        streamingSourceInfo = StreamingSourceInfo(
            sourceType = StreamingSourceType.ROGER_SCHOOL_02,
            programIndex = 0,
        ),
    )
    MenuOption(
        setExpanded = { },
        updateSelectedProgram = { },
        program = program,
        selectedProgram = program,
    )
}
