/*
 * A switch on a settings screen whose value lives elsewhere (a device, a web service). The screen
 * shows name and description, reads checked and enabled, and reports the user's changes through
 * onCheckedChanged. ToggleStateImpl keeps the switch disabled until initialize gives it the stored
 * value; a change shows at once and is written by the given action in the given scope; a failed
 * write puts the switch back and reports a ToggleError on errors.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import androidx.annotation.StringRes
import com.galvemex.mobileapps.userinterface.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

interface ToggleState {
    @get:StringRes
    val nameStringId: Int

    @get:StringRes
    val descriptionStringId: Int?

    /** Whether the user can switch it (false until the stored value is known, and while writing). */
    val enabled: StateFlow<Boolean>

    val checked: StateFlow<Boolean>

    fun onCheckedChanged(isChecked: Boolean)
}

/** A write that failed, with the message the screen shows and the value that could not be set. */
data class ToggleError(@StringRes val messageStringId: Int, val checked: Boolean)

class ToggleStateImpl(
    private val scope: CoroutineScope,
    @StringRes override val nameStringId: Int,
    @StringRes override val descriptionStringId: Int?,
    private val onToggle: suspend (Boolean) -> Unit,
) : ToggleState {

    private val mutableEnabled = MutableStateFlow(false)
    override val enabled: StateFlow<Boolean> = mutableEnabled.asStateFlow()

    private val mutableChecked = MutableStateFlow(false)
    override val checked: StateFlow<Boolean> = mutableChecked.asStateFlow()

    private val errorChannel = Channel<ToggleError>(Channel.UNLIMITED)

    /** Each failed write once, in order, to one collector. */
    val errors: Flow<ToggleError> = errorChannel.receiveAsFlow()

    var isInitialized = false
        private set

    /** Sets the stored value; from then on the user can switch it. */
    fun initialize(isChecked: Boolean) {
        mutableChecked.value = isChecked
        isInitialized = true
        mutableEnabled.value = true
    }

    override fun onCheckedChanged(isChecked: Boolean) {
        if (!mutableEnabled.value || mutableChecked.value == isChecked) return
        val previous = mutableChecked.value
        mutableChecked.value = isChecked
        mutableEnabled.value = false
        scope.launch {
            try {
                onToggle(isChecked)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                mutableChecked.value = previous
                errorChannel.trySend(ToggleError(R.string.toggle_change_failed, isChecked))
            } finally {
                mutableEnabled.value = true
            }
        }
    }
}
