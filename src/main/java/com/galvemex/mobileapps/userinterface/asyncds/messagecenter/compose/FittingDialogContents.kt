/*
 * The contents of the apply dialog's steps: a progress layout (indicator, subtitle, text), the
 * preparation step (what to check, continue and close), success, the connection error (with a
 * progress line while a device is connecting), the unsupported object error and the low battery
 * step. Each closing button calls the callback it is given.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/** The indicator slot receives the modifier that places it. */
@Composable
fun Progress(
    subtitle: String,
    text: String,
    modifier: Modifier = Modifier,
    progressIndicator: @Composable (Modifier) -> Unit,
) = Column(
    modifier = modifier.padding(24.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(16.dp),
) {
    // The slot receives only the test tag, while the caller's modifier pads the whole column, so
    // tests find the indicator under ads_progress_indicator whatever composable is passed.
    progressIndicator(Modifier.testTag("ads_progress_indicator"))
    Text(text = subtitle, style = localTextStyle.current.title)
    Text(text = text, style = localTextStyle.current.body2Regular)
}

/**
 * retry chooses between the two titles. The text is three checklist strings, each prefixed with a
 * bullet and joined with line breaks, so it shows as three lines. Close becomes the dismiss button
 * and continue the confirm button.
 */
@Composable
fun Preparing(
    retry: Boolean,
    onClose: () -> Unit,
    onContinue: () -> Unit,
    modifier: Modifier = Modifier,
) = DialogContent(
    title = stringResource(
        if (retry) R.string.ads_apply_adjustment_dialog_prep_retry_title else R.string.ads_apply_adjustment_dialog_prep_title
    ),
    text = listOf(
        stringResource(R.string.ads_apply_adjustment_dialog_prep_point_connected),
        stringResource(R.string.ads_apply_adjustment_dialog_prep_point_charged),
        stringResource(R.string.ads_apply_adjustment_dialog_prep_point_keep_app_open),
    ).joinToString("\n") { "• $it" },
    modifier = modifier,
    dismissLabel = stringResource(R.string.all_close),
    onDismiss = onClose,
    confirmLabel = stringResource(R.string.ads_apply_adjustment_dialog_prep_continue),
    onConfirm = onContinue,
)

/**
 * With no dismiss label, only the OK button is shown, and it calls onDismiss.
 */
@Composable
fun Success(onDismiss: () -> Unit, modifier: Modifier = Modifier) = DialogContent(
    title = stringResource(R.string.ads_apply_adjustment_dialog_success_title),
    text = stringResource(R.string.ads_apply_adjustment_dialog_success_text),
    modifier = modifier,
    confirmLabel = stringResource(R.string.all_ok),
    onConfirm = onDismiss,
)

/**
 * isConnecting swaps the text and shows a spinner between title and text. OK calls onDismiss in
 * both cases.
 */
@Composable
fun ConnectionError(isConnecting: Boolean, onDismiss: () -> Unit, modifier: Modifier = Modifier) = DialogContent(
    title = stringResource(R.string.ads_apply_adjustment_dialog_connection_error_title),
    text = stringResource(
        if (isConnecting) R.string.ads_apply_adjustment_dialog_connection_error_connecting
        else R.string.ads_apply_adjustment_dialog_connection_error_text
    ),
    modifier = modifier,
    confirmLabel = stringResource(R.string.all_ok),
    onConfirm = onDismiss,
    showProgress = isConnecting,
)

/**
 * A single OK button, which calls onDismiss.
 */
@Composable
fun UnsupportedObjectError(onDismiss: () -> Unit, modifier: Modifier = Modifier) = DialogContent(
    title = stringResource(R.string.ads_apply_adjustment_dialog_unsupported_title),
    text = stringResource(R.string.ads_apply_adjustment_dialog_unsupported_text),
    modifier = modifier,
    confirmLabel = stringResource(R.string.all_ok),
    onConfirm = onDismiss,
)

/**
 * The two percentages fill the subtitle string in this order: with a charge of 15 and a
 * requirement of 40, 15 is the first format argument and 40 the second.
 */
@Composable
fun LowBattery(
    currentChargePercentage: Int,
    requiredChargePercentage: Int,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) = DialogContent(
    title = stringResource(R.string.ads_apply_adjustment_dialog_low_battery_title),
    text = stringResource(
        R.string.ads_apply_adjustment_dialog_low_battery_subtitle,
        currentChargePercentage,
        requiredChargePercentage,
    ),
    modifier = modifier,
    confirmLabel = stringResource(R.string.all_ok),
    onConfirm = onDismiss,
)

/**
 * Shared layout for every step except Progress: title, an optional spinner, text, then a row of
 * buttons. The confirm button is always there. A dismiss button appears only when dismissLabel is
 * given; onDismiss defaults to doing nothing.
 */
@Composable
private fun DialogContent(
    title: String,
    text: String,
    modifier: Modifier,
    confirmLabel: String,
    onConfirm: () -> Unit,
    dismissLabel: String? = null,
    onDismiss: () -> Unit = {},
    showProgress: Boolean = false,
) = Column(
    modifier = modifier.padding(24.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
) {
    Text(text = title, style = localTextStyle.current.title)
    // Only ConnectionError sets showProgress, and only while a device is connecting.
    if (showProgress) {
        CircularProgressIndicator(color = localColors.current.brandPrimary)
    }
    Text(text = text, style = localTextStyle.current.body2Regular)
    // The button row is aligned to the end of the column, while title and text keep the start
    // alignment.
    Row(modifier = Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A null label hides the dismiss button entirely, so steps without a second choice show
        // confirm alone.
        if (dismissLabel != null) {
            TextButton(onClick = onDismiss) { Text(dismissLabel) }
        }
        // Confirm is placed last in the row, after any dismiss button.
        TextButton(onClick = onConfirm) { Text(confirmLabel) }
    }
}
