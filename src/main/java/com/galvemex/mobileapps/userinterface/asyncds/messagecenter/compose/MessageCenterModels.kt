/*
 * What the message center and details screens show of the fittings: one entry of the list (its
 * id, its number counted from the oldest, title, date and whether it is new), the list split into
 * the applied fitting and the others, the details of one fitting with date and time texts, and the
 * state of the details screen's apply dialog with the callbacks its content offers.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.StateFlow

@Immutable
data class Fitting(
    val id: String,
    val displayNumber: Int,
    val title: String,
    val date: String,
    val isNewFitting: Boolean,
)

@Immutable
data class Fittings(
    val appliedFitting: Fitting?,
    val fittings: ImmutableList<Fitting>,
) {
    companion object {
        val emptyFittings = Fittings(null, persistentListOf())
    }
}

@Immutable
data class DateTime(val date: String, val time: String)

@Immutable
data class FittingDetails(
    val title: String,
    val created: DateTime,
    val applied: DateTime?,
    val isApplied: Boolean,
    val comments: String?,
)

/** The apply dialog's step; no dialog is shown while the state is null. */
sealed class DialogState {
    /** Before applying: what the user should make sure of; retry after a failed attempt. */
    data class Preparing(
        val retry: Boolean,
        val onContinue: () -> Unit,
        val onClose: () -> Unit,
    ) : DialogState()

    data object Applying : DialogState()

    data class Success(val onDismiss: () -> Unit) : DialogState()

    /** Not all devices connected; isConnecting is true while a device is starting up. */
    data class ConnectionError(
        val isConnecting: StateFlow<Boolean>,
        val onDismiss: () -> Unit,
    ) : DialogState()

    data class UnsupportedObjectError(val onDismiss: () -> Unit) : DialogState()

    data class LowBattery(
        val currentChargePercentage: Int,
        val requiredChargePercentage: Int,
        val onDismiss: () -> Unit,
    ) : DialogState()
}
