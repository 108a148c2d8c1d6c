/*
 * An insights screen that only tells something: a title and a close button.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.OptimaButton
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle

/**
 * Stateless: the caller supplies the title's string resource and the close action, which both
 * message fragments bind to InsightsEmptyViewModel::onCloseButtonClicked.
 */
@Composable
fun InsightsMessageScreen(@StringRes titleResId: Int, onCloseClicked: () -> Unit) {
    // Background comes before padding in the modifier chain, so the colour fills the whole screen
    // while the content is inset by 24dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Resolved in the current configuration, so the title follows the device's language;
        // titleResId must be a string resource.
        Text(stringResource(titleResId), style = LocalTextStyle.current.title)
        Spacer(Modifier.height(32.dp))
        // The label is the shared OK text whatever the title says, and the button spans the padded
        // width.
        OptimaButton(
            text = stringResource(R.string.all_ok),
            color = Colors.brandPrimaryColor,
            onClick = onCloseClicked,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
