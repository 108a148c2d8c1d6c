/*
 * The message center screen: while connected, the applied fitting (or a line saying none is
 * applied yet) and the list of the other fittings, newest first, each opening its details when
 * tapped (a new one is marked); a progress line while syncing. While disconnected it offers to
 * reconnect; reconnecting, a failed reconnection and a successful one each have their line. An
 * offline dialog shows while the phone has no internet, until dismissed. onCreate runs once when
 * the screen first composes.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * Stateless: everything shown comes from the parameters, so the caller owns the state and
 * recomposes this with new values.
 */
@Composable
fun MessageCenterScreen(
    messageCenterScreenState: MessageCenterScreenState,
    isOfflineDialogVisible: Boolean,
    onCreate: () -> Unit,
    onRetry: () -> Unit,
    onSelectMessage: (Fitting) -> Unit,
    onDismissOfflineDialog: () -> Unit = {},
) {
    // Keyed on Unit, so onCreate runs on first composition and not on recompositions. It runs
    // again only if the screen leaves composition and returns.
    LaunchedEffect(Unit) { onCreate() }

    // Every state draws into this one column, with 16 dp padding and 12 dp gaps. The connected and
    // connection helpers emit their rows straight into it, so they take this spacing.
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Disconnected and ConnectionError share one layout and differ only in text; both lead to
        // onRetry.
        when (messageCenterScreenState) {
            is MessageCenterScreenState.Connected -> ConnectedContent(messageCenterScreenState, onSelectMessage)
            MessageCenterScreenState.Disconnected -> ConnectionContent(
                text = stringResource(R.string.ads_messagecenter_disconnected),
                onRetry = onRetry,
            )
            MessageCenterScreenState.ConnectionError -> ConnectionContent(
                text = stringResource(R.string.ads_messagecenter_connection_error),
                onRetry = onRetry,
            )
            // No button is shown while reconnecting, so onRetry cannot be fired again during an
            // attempt.
            MessageCenterScreenState.Reconnecting -> {
                Text(stringResource(R.string.ads_messagecenter_reconnecting), style = localTextStyle.current.body2Regular)
                CircularProgressIndicator(color = localColors.current.brandPrimary)
            }
            // Only a text line, with no retry button, after a reconnection succeeds.
            MessageCenterScreenState.ReconnectSuccess ->
                Text(stringResource(R.string.ads_messagecenter_reconnect_success), style = localTextStyle.current.body2Regular)
        }
    }

    // Drawn after the column, so it lies over whichever state is shown. The OK button and a
    // dismiss request both call onDismissOfflineDialog. The caller must then pass false or the
    // dialog stays; with the default empty callback it cannot be closed.
    if (isOfflineDialogVisible) {
        AlertDialog(
            onDismissRequest = onDismissOfflineDialog,
            confirmButton = { TextButton(onClick = onDismissOfflineDialog) { Text(stringResource(R.string.all_ok)) } },
            title = { Text(stringResource(R.string.ads_messagecenter_offline_title)) },
            text = { Text(stringResource(R.string.ads_messagecenter_offline_text)) },
        )
    }
}

/**
 * Emits into the caller's column, without a column of its own.
 */
@Composable
private fun ConnectedContent(state: MessageCenterScreenState.Connected, onSelectMessage: (Fitting) -> Unit) {
    // The bar sits above the content, and the content stays visible and tappable while a sync
    // runs. The test tag lets tests detect the syncing state.
    if (state.isLoading) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth().testTag("ads_messagecenter_syncing"))
    }
    Text(stringResource(R.string.ads_messagecenter_current_adjustment), style = localTextStyle.current.titleSmall)
    // A null applied fitting shows the "none applied yet" text in place of a row. The applied row
    // opens details like any other.
    val applied = state.fittings.appliedFitting
    if (applied == null) {
        Text(stringResource(R.string.ads_messagecenter_no_available_currentAdjustment_description), style = localTextStyle.current.body2Regular)
    } else {
        FittingRow(applied, onSelectMessage)
    }
    HorizontalDivider()
    Text(stringResource(R.string.ads_messagecenter_remote_adjustments), style = localTextStyle.current.titleSmall)
    // An empty list shows a text instead of an empty LazyColumn.
    if (state.fittings.fittings.isEmpty()) {
        Text(stringResource(R.string.ads_messagecenter_no_available_remoteAdjustments_description), style = localTextStyle.current.body2Regular)
    } else {
        LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Rows are keyed by id, so a row keeps its identity when the list changes order. Ids
            // must be unique within the list, because LazyColumn throws on duplicate keys.
            items(state.fittings.fittings, key = { it.id }) { FittingRow(it, onSelectMessage) }
        }
    }
}

/**
 * The whole row is clickable. The tag ads_fitting_<id> lets tests find a fitting's row by its id.
 */
@Composable
private fun FittingRow(fitting: Fitting, onSelectMessage: (Fitting) -> Unit) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .clickable { onSelectMessage(fitting) }
        .padding(vertical = 8.dp)
        .testTag("ads_fitting_${fitting.id}"),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
) {
    // weight(1f) gives the texts only the width the new marker leaves, so a long title cannot push
    // the marker off the row.
    Column(modifier = Modifier.weight(1f)) {
        Text(fitting.title, style = localTextStyle.current.programTitle)
        Text(fitting.date, style = localTextStyle.current.descriptionSmall)
    }
    // The new marker depends only on isNewFitting; the row does not work it out itself.
    if (fitting.isNewFitting) {
        Text(stringResource(R.string.ads_messagecenter_new), style = localTextStyle.current.brandPrimaryDark13sp)
    }
}

/**
 * Emits a text and a button into the caller's column. Every state that uses it leads to the same
 * onRetry.
 */
@Composable
private fun ConnectionContent(text: String, onRetry: () -> Unit) {
    Text(text, style = localTextStyle.current.body2Regular)
    Button(onClick = onRetry) { Text(stringResource(R.string.ads_messagecenter_reconnect)) }
}
