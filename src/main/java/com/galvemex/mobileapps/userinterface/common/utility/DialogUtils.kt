/*
 * Shows a two-button confirmation dialog in one of two ways. An Activity extension builds, shows
 * and returns a non-cancellable platform AlertDialog. A composable draws a Material 3 dialog whose
 * texts come from string resources and whose colours and text styles come from localColors and
 * localTextStyle.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * Resource ids go straight to the builder, and each action receives the DialogInterface, so it can
 * act on the dialog that was clicked.
 */
fun Activity.showCustomDialog(
    title: Int,
    message: Int,
    positiveButton: Int,
    negativeButton: Int,
    positiveAction: (DialogInterface) -> Unit,
    negativeAction: (DialogInterface) -> Unit,
): AlertDialog {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setPositiveButton(positiveButton) { dialog, _ ->
        positiveAction(dialog)
    }
    builder.setNegativeButton(negativeButton) { dialog, _ ->
        negativeAction(dialog)
    }
    // Back press and outside taps do nothing, so the dialog only closes through one of the two
    // buttons.
    builder.setCancelable(false)
    val alert = builder.create()
    // The dialog is already on screen when it is returned, so callers keep it only to dismiss or
    // query it later.
    alert.show()
    return alert
}

/**
 * Nothing here hides the dialog, so it stays visible as long as the caller keeps composing it.
 * Closing it is up to the caller's own state, changed in positiveAction or negativeAction.
 */
@Composable
fun CustomDialog(
    title: Int,
    description: Int = R.string.all_empty,
    positiveButtonText: Int,
    negativeButtonText: Int = R.string.all_empty,
    positiveButtonColor: Color = localColors.current.brandPrimary,
    negativeButtonColor: Color = localColors.current.brandPrimary,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit = {},
) {
    // Back press or an outside tap runs negativeAction, which defaults to a no-op, so by default
    // the dialog stays open.
    AlertDialog(
        onDismissRequest = negativeAction,
        confirmButton = {
            TextButton(onClick = positiveAction) {
                Text(
                    stringResource(positiveButtonText),
                    color = positiveButtonColor
                )
            }
        },
        dismissButton = {
            // The negative button is only shown when its text is not empty
            if (stringResource(negativeButtonText).isNotEmpty()) {
                // The same negativeAction backs this button and onDismissRequest, so cancelling
                // and dismissing behave alike.
                TextButton(onClick = negativeAction) {
                    Text(
                        stringResource(negativeButtonText),
                        color = negativeButtonColor
                    )
                }
            }
        },
        title = {
            Text(
                text = stringResource(title),
                style = localTextStyle.current.programTitle,
                textAlign = TextAlign.Center
            )
        },
        text = {
            Text(
                text = stringResource(description),
                style = localTextStyle.current.descriptionMedium,
                textAlign = TextAlign.Center
            )
        },
        containerColor = localColors.current.background
    )
}
