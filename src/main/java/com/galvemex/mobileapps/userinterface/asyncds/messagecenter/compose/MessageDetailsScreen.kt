/*
 * The details of one fitting: its title, when it was sent (and applied), the professional's
 * comments, and an apply button while it is not the applied fitting. The apply dialog shows over it
 * for as long as there is a dialog state.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * Stateless: the caller supplies the details and the dialog state. onApply defaults to doing
 * nothing, so a caller that omits it gets an apply button with no effect.
 */
@Composable
fun MessageDetailsScreen(
    fittingDetails: FittingDetails,
    dialogState: DialogState?,
    onDismissDialog: () -> Unit,
    onApply: () -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(fittingDetails.title, style = localTextStyle.current.title)
        // The created date and time fill the received string's two arguments, date first.
        Text(
            stringResource(R.string.ads_messagedetails_received, fittingDetails.created.date, fittingDetails.created.time),
            style = localTextStyle.current.body2Regular,
        )
        // Shown whenever an applied time is set, whatever isApplied says.
        fittingDetails.applied?.let {
            Text(
                stringResource(R.string.ads_messagedetails_applied, it.date, it.time),
                style = localTextStyle.current.body2Regular,
            )
        }
        // The heading appears only together with comments, so null hides both lines. An empty
        // string still shows the heading.
        fittingDetails.comments?.let {
            Text(stringResource(R.string.ads_messagedetails_comments), style = localTextStyle.current.titleSmall)
            Text(it, style = localTextStyle.current.body2Regular)
        }
        // Either the applied note or the apply button shows, never both. The button's test tag
        // lets tests find it.
        if (fittingDetails.isApplied) {
            Text(stringResource(R.string.ads_messagedetails_is_applied), style = localTextStyle.current.descriptionMedium)
        } else {
            Button(onClick = onApply, modifier = Modifier.fillMaxWidth().testTag("ads_apply_button")) {
                Text(stringResource(R.string.ads_messagedetails_apply))
            }
        }
    }
    // Drawn after the column, so the dialog lies over the details. onDismissDialog is not passed
    // to it here; closing goes through the callbacks held in each DialogState.
    if (dialogState != null) {
        FittingDetailsDialog(dialogState)
    }
}
