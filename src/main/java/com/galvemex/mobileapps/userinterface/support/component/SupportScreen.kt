/*
 * The support screen: a title and one row a button of the view model, in its order; the coach
 * history row carries a dot while there are unseen coach messages. A tap goes to the view model.
 */
package com.galvemex.mobileapps.userinterface.support.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import com.galvemex.mobileapps.userinterface.support.SupportViewModel
import com.galvemex.mobileapps.userinterface.support.data.SupportButton

/**
 * Draws the title, then one row per entry of viewModel.supportButtons in that list's order, so the
 * view model decides which entries appear and where.
 */
@Composable
fun SupportScreen(viewModel: SupportViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new value recomposes the rows so the dot appears or disappears.
    val anyUnseen by viewModel.anyUnseenCoachMessages.collectAsStateWithLifecycle()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.support_title), style = localTextStyle.current.title)
        // The dot shows only when both hold: the row is COACH_HISTORY and anyUnseen is true. Any
        // other button never gets it, whatever the flag says.
        viewModel.supportButtons.forEach { button ->
            SupportButtonRow(
                button = button,
                showDot = button == SupportButton.COACH_HISTORY && anyUnseen,
                onClick = { viewModel.onSupportButtonClicked(button) },
            )
            // A divider follows every row, the last one included.
            HorizontalDivider()
        }
    }
}

/**
 * The whole row takes the tap. The test tag is built from the enum constant's name, for example
 * "support_button_COACH_HISTORY", so renaming a constant changes the tag UI tests look for.
 */
@Composable
private fun SupportButtonRow(button: SupportButton, showDot: Boolean, onClick: () -> Unit) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .padding(vertical = 16.dp)
        .testTag("support_button_${button.name}"),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
) {
    // weight(1f) gives the title all width left over, which pushes the dot to the row's end.
    Text(stringResource(button.titleId), style = localTextStyle.current.buttonTitle, modifier = Modifier.weight(1f))
    if (showDot) {
        // An 8 dp brand-coloured circle; the fixed "support_coach_dot" tag lets tests check for
        // its presence.
        Box(modifier = Modifier.size(8.dp).background(localColors.current.brandPrimary, CircleShape).testTag("support_coach_dot"))
    }
}
