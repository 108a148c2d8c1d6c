/*
 * A settings toggle whose value lives in a remote service: what a screen draws (name, description,
 * checked, busy while a change is sent) and the change it asks for. ToggleStateImpl sends each
 * change through the setter it is given, in the given scope; while the change runs the toggle shows
 * the new value and is busy; when the setter fails, the toggle returns to the old value and the
 * failure is emitted as a ToggleError (with the value that could not be set).
 */
package com.galvemex.mobileapps.userinterface.common.utility

import androidx.annotation.StringRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

interface ToggleState {
    @get:StringRes
    val nameStringId: Int

    @get:StringRes
    val descriptionStringId: Int

    /** Null until the value is known (loaded). */
    val checked: StateFlow<Boolean?>

    val isBusy: StateFlow<Boolean>

    fun onCheckedChange(checked: Boolean)
}

/** A change that could not be made: [checked] is the value that was asked for. */
data class ToggleError(val checked: Boolean, val cause: Throwable)

class ToggleStateImpl(
    private val scope: CoroutineScope,
    @StringRes override val nameStringId: Int,
    @StringRes override val descriptionStringId: Int,
    private val setter: suspend (Boolean) -> Unit,
) : ToggleState {

    private val mutableChecked = MutableStateFlow<Boolean?>(null)
    override val checked: StateFlow<Boolean?> = mutableChecked

    private val mutableIsBusy = MutableStateFlow(false)
    override val isBusy: StateFlow<Boolean> = mutableIsBusy

    private val errorChannel = Channel<ToggleError>(Channel.UNLIMITED)
    val errors: Flow<ToggleError> = errorChannel.receiveAsFlow()

    /** Sets the loaded value, without sending it anywhere. */
    fun initialize(enabled: Boolean) {
        mutableChecked.value = enabled
    }

    override fun onCheckedChange(checked: Boolean) {
        val previous = mutableChecked.value
        if (mutableIsBusy.value || previous == checked) return
        mutableChecked.value = checked
        mutableIsBusy.value = true
        scope.launch {
            try {
                setter(checked)
            } catch (e: Exception) {
                mutableChecked.value = previous
                errorChannel.trySend(ToggleError(checked, e))
            } finally {
                mutableIsBusy.value = false
            }
        }
    }
}
