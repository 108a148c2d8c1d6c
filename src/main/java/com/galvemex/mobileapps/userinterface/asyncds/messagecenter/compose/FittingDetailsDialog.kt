/*
 * Shows a modal dialog whose card content is picked by the subtype of DialogState. Each branch
 * passes that state's data and callbacks into a matching content composable at full width. The
 * dialog cannot close itself, so it stays on screen for as long as the caller keeps composing it.
 * Only the ConnectionError branch subscribes to a flow, so only that content updates while it is
 * shown.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors

/**
 * A composable that represents a dialog box showing details about the state of a fitting operation.
 *
 * This composable renders a modal dialog on top of the current content. It displays appropriate
 * user feedback based on the current fitting operation state.
 *
 * @param dialogState Current state of the fitting process, which determines what content is shown:
 * - [DialogState.Preparing] → [Preparing].
 * - [DialogState.Applying] → [Applying].
 * - [DialogState.Success] → [Success].
 * - [DialogState.ConnectionError] → [ConnectionError] with the current connection status.
 * - [DialogState.UnsupportedObjectError] → [UnsupportedObjectError].
 * - [DialogState.LowBattery] → [LowBattery].
 *
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FittingDetailsDialog(dialogState: DialogState) {
    // An empty dismiss handler means that back presses and taps outside the card do nothing, so
    // leaving depends on the callbacks passed to the content.
    BasicAlertDialog(onDismissRequest = { /* no-op */ }) {
        // The container colour comes from the localColors composition local, so it follows
        // whatever palette is provided higher in the tree.
        Card(
            colors = CardDefaults.elevatedCardColors(
                containerColor = localColors.current.dialogContainer
            ),
        ) {
            when (dialogState) {
                is DialogState.Preparing -> Preparing(
                    dialogState.retry,
                    dialogState.onClose,
                    dialogState.onContinue,
                    Modifier.fillMaxWidth()
                )
                // Applying is matched by equality rather than a type check and carries no
                // callbacks, so this content offers the user no way to act.
                DialogState.Applying -> Applying(Modifier.fillMaxWidth())
                is DialogState.Success -> Success(dialogState.onDismiss, Modifier.fillMaxWidth())
                is DialogState.ConnectionError -> {
                    // The flow is collected only while the lifecycle is at least STARTED, and each
                    // new value recomposes this branch with the current connection status.
                    val connectionState by dialogState.isConnecting.collectAsStateWithLifecycle()
                    ConnectionError(
                        connectionState,
                        dialogState.onDismiss,
                        Modifier.fillMaxWidth()
                    )
                }

                is DialogState.UnsupportedObjectError -> UnsupportedObjectError(
                    dialogState.onDismiss,
                    Modifier.fillMaxWidth()
                )
                is DialogState.LowBattery -> LowBattery(
                    dialogState.currentChargePercentage,
                    dialogState.requiredChargePercentage,
                    dialogState.onDismiss,
                    Modifier.fillMaxWidth()
                )
            }
        }
    }
}
