/*
 * Shows a modal dialog for turning insights off, choosing its content from a sealed state: Idle
 * shows a code-entry form, Success shows a confirmation, and Hidden draws nothing. The composables
 * keep no state of their own. Every user input goes out through onEvent as an InsightsActions
 * value, and the caller must pass back a new state before the field text, spinner, messages or
 * button change. Both dialog bodies use the same card layout. The previews at the end render each
 * state with the default no-op onEvent.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.OptimaButton
import com.galvemex.mobileapps.userinterface.common.utility.clearFocusOnKeyboardDismiss
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * Maps each state variant to its dialog body and turns the plain callbacks of the bodies into
 * InsightsActions values, so the private bodies never depend on the action type.
 */
@Composable
fun InsightsDeactivationDialog(
    state: InsightsDeactivationDialogState,
    onEvent: (InsightsActions) -> Unit = {}
) {
    when (state) {
        is InsightsDeactivationDialogState.Idle -> {
            // Outside taps, back presses and the field's edits are all routed here, so a dismiss
            // from the Idle form sends the same DismissDeactivation action as one from the Success
            // dialog.
            IdleDialogContent(
                state = state,
                onConfirmationCodeChange = { onEvent(InsightsActions.CodeChanged(it)) },
                onDeactivationButtonClicked = { onEvent(InsightsActions.Deactivate) },
                onDismiss = { onEvent(InsightsActions.DismissDeactivation) }
            )
        }

        is InsightsDeactivationDialogState.Success -> {
            SuccessDialogContent(
                onDismiss = { onEvent(InsightsActions.DismissDeactivation) }
            )
        }

        // No Dialog is composed here, so moving from Idle or Success to Hidden removes the dialog
        // window from composition.
        InsightsDeactivationDialogState.Hidden -> {} // Do nothing for hidden state
    }
}

/**
 * The main content dialog for entering the deactivation confirmation code.
 * It handles the idle, loading, and error states.
 */
@Composable
private fun IdleDialogContent(
    state: InsightsDeactivationDialogState.Idle,
    onConfirmationCodeChange: (String) -> Unit,
    onDeactivationButtonClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // onDismissRequest fires on a back press or a tap outside the card, and it is forwarded as it
    // is.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 24.dp, vertical = 8.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = localColors.current.background,
            )
        ) {
            // The bottom padding is only 4dp because the trailing 16dp Spacer supplies most of the
            // space under the button.
            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 4.dp
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This Spacer provides a visual gap between the top edge of the card and the first content item.
                Spacer(modifier = Modifier.height(8.dp))


                // Both strings are resolved on every recomposition, so the bold part follows the
                // current locale.
                val instructionText = stringResource(R.string.insightsdeactivation_instruction)
                val confirmationCode = stringResource(R.string.insightsdeactivation_confirmation_code)

                // Splits the instruction around each occurrence of the confirmation code and bolds
                // every occurrence. For example, with instruction "Type DELETE to confirm" and
                // code "DELETE", indexOf gives 5, so "Type " is appended, "DELETE" is appended in
                // bold, startIndex becomes 11, the next search returns -1, and " to confirm" is
                // appended plainly. If the code never occurs, the loop is skipped and the whole
                // instruction is appended unstyled.
                val annotatedText = buildAnnotatedString {
                    var startIndex = 0
                    var placeholderIndex = instructionText.indexOf(confirmationCode)

                    while (placeholderIndex >= 0) {
                        // Append text before the placeholder
                        append(instructionText.substring(startIndex, placeholderIndex))

                        // Append the bolded text
                        pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                        // pushStyle and pop must stay paired so the bold span covers only the code
                        // and not the text after it.
                        append(confirmationCode)
                        pop()

                        // Resuming the search just past the match keeps occurrences from
                        // overlapping and prevents the same index from being found again.
                        startIndex = placeholderIndex + confirmationCode.length
                        placeholderIndex = instructionText.indexOf(confirmationCode, startIndex)
                    }

                    // Append any remaining text
                    if (startIndex < instructionText.length) {
                        // The startIndex check above keeps this from appending an empty tail when
                        // the instruction ends with the code.
                        append(instructionText.substring(startIndex))
                    }
                }

                Text(
                    text = annotatedText,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = localTextStyle.current.titleSmall
                )

                Spacer(modifier = Modifier.height(16.dp)) // A gap between Title and TextField.


                Box(modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, color = Color.LightGray, shape = RoundedCornerShape(4.dp))
                    .padding(8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // This is a controlled field: it always shows state.confirmationCode, so typed
                    // characters appear only after the caller folds the CodeChanged value back
                    // into the state.
                    BasicTextField(

                        value = state.confirmationCode,
                        onValueChange = onConfirmationCodeChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clearFocusOnKeyboardDismiss(),
                        singleLine = true,
                        textStyle = localTextStyle.current.body2Regular,
                    )
                }

                // The loading, error and network blocks are independent, so any combination of
                // them can appear stacked, each with its own 8dp gap.
                if (state.isLoading) {
                    Spacer(modifier = Modifier.height(8.dp)) // A gap before the progress indicator
                    CircularProgressIndicator(
                        color = Colors.brandPrimaryColor
                    )

                }

                // Show error message if it exists
                if (state.errorMessage != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // errorMessage is non-null inside this branch, so the raw message is shown as
                    // it is, in the error text style.
                    Text(
                        text = state.errorMessage,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = localTextStyle.current.error
                    )
                }

                // Display internet requirement message if not connected
                if (!state.isNetworkConnected) {
                    Spacer(modifier = Modifier.height(8.dp)) // Gap to separate from elements above
                    // The offline notice comes only from the isNetworkConnected flag and is shown
                    // alongside any error message rather than in place of it.
                    Text(
                        text = stringResource(R.string.all_internet_required),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = localTextStyle.current.error
                    )
                }

                Spacer(modifier = Modifier.height(16.dp)) // A larger gap before the button

                // The enabled flag comes only from state; this composable neither compares the
                // typed code nor checks loading or connectivity itself.
                OptimaButton(
                    text = stringResource(R.string.ratingsettings_deactivate),
                    color = Colors.brandPrimaryColor,
                    onClick = onDeactivationButtonClicked,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.isDeactivationAvailable,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * A dialog shown on the successful insight deactivation.
 * It informs the success and supplies a button to dismiss the dialog.
 *
 * @param onDismiss The callback to be invoked when the user acknowledges the success and the dialog should close.
 */
@Composable
private fun SuccessDialogContent(
    onDismiss: () -> Unit
) {
    // Same card geometry as the Idle form. A back press, an outside tap and the OK button all call
    // the same onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 24.dp, vertical = 8.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = localColors.current.background
            )
        ) {
            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 4.dp
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The text has no width modifier, so the Column's horizontal alignment centers it.
                Text(
                    text = stringResource(id = R.string.ratingsettings_deactivation_success),
                    style = localTextStyle.current.titleSmall,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The OK button has no enabled argument, so it can always be pressed.
                OptimaButton(
                    text = stringResource(id = R.string.all_ok),
                    color = Colors.brandPrimaryColor,
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

// region Previews

@Preview(showBackground = true)
@Composable
fun InsightsDeactivationDialogPreview_Hidden() {
    // Renders an empty preview, because the Hidden branch composes nothing.
    val state = InsightsDeactivationDialogState.Hidden
    InsightsDeactivationDialog(state = state)
}

@Preview(showBackground = true)
@Composable
fun InsightsDeactivationDialogPreview_Idle() {
    // Shows the form with whatever defaults the Idle constructor supplies.
    val state = InsightsDeactivationDialogState.Idle()
    InsightsDeactivationDialog(state = state)
}

@Preview(showBackground = true)
@Composable
fun InsightsDeactivationDialogPreview_Enabled() {
    // Fills in a code and sets the availability flag, so the preview shows the deactivate button
    // enabled.
    val state = InsightsDeactivationDialogState.Idle(
        confirmationCode = "code",
        isDeactivationAvailable = true
    )
    InsightsDeactivationDialog(state = state)
}


@Preview(showBackground = true)
@Composable
fun InsightsDeactivationDialogPreview_Loading() {
    // Only isLoading is set, so the spinner appears under the field while the other flags keep
    // their defaults.
    val state = InsightsDeactivationDialogState.Idle(isLoading = true)
    InsightsDeactivationDialog(state = state)
}

@Preview(showBackground = true)
@Composable
fun InsightsDeactivationDialogPreview_Error() {
    // Shows the error text block under the field.
    val state = InsightsDeactivationDialogState.Idle(errorMessage = "This is an error message.")
    InsightsDeactivationDialog(state = state)
}

@Preview(showBackground = true)
@Composable
fun InsightsDeactivationDialogPreview_NoNetwork() {
    // Shows the internet-required notice drawn from the string resource.
    val state = InsightsDeactivationDialogState.Idle(isNetworkConnected = false)
    InsightsDeactivationDialog(state = state)
}

@Preview(showBackground = true)
@Composable
fun InsightsDeactivationDialogPreview_Success() {
    // Success is passed as an object, so the preview shows the confirmation dialog with its OK
    // button.
    InsightsDeactivationDialog(state = InsightsDeactivationDialogState.Success)
}

// endregion
