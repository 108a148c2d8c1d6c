/*
 * An on/off setting shown as a switch with a title and an optional description. ToggleStateImpl
 * holds the switch's state: it is disabled until initialize gives it the stored value; a user
 * change shows the new value at once, runs the write (disabled meanwhile), and on failure puts the
 * previous value back and emits a ToggleError, which the screen shows as a banner.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.util.Log
import androidx.annotation.StringRes
import com.galvemex.mobileapps.userinterface.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

interface ToggleState {
    @get:StringRes
    val titleId: Int

    @get:StringRes
    val descriptionId: Int?

    /** Whether the switch can be used. */
    val enabled: StateFlow<Boolean>

    /** Whether the switch is on. */
    val checked: StateFlow<Boolean>

    /** The user turned the switch on or off. */
    fun onCheckedChanged(isChecked: Boolean)
}

class ToggleStateImpl(
    private val scope: CoroutineScope,
    @StringRes override val titleId: Int,
    @StringRes override val descriptionId: Int?,
    private val onToggle: suspend (Boolean) -> Unit,
) : ToggleState {

    /** A failed change: the value that could not be set, and the message to show. */
    data class ToggleError(val checked: Boolean, @StringRes val messageStringId: Int)

    private val mutableEnabled = MutableStateFlow(false)
    private val mutableChecked = MutableStateFlow(false)
    private val mutableErrors = MutableSharedFlow<ToggleError>(extraBufferCapacity = 16)
    private var initialized = false

    override val enabled: StateFlow<Boolean> = mutableEnabled.asStateFlow()
    override val checked: StateFlow<Boolean> = mutableChecked.asStateFlow()

    /** The failed changes, as they happen. */
    val errors: Flow<ToggleError> = mutableErrors.asSharedFlow()

    /** Shows the stored value and makes the switch usable. */
    fun initialize(checked: Boolean) {
        mutableChecked.value = checked
        initialized = true
        mutableEnabled.value = true
    }

    override fun onCheckedChanged(isChecked: Boolean) {
        if (!initialized || !mutableEnabled.value || mutableChecked.value == isChecked) return
        val previous = mutableChecked.value
        mutableChecked.value = isChecked
        mutableEnabled.value = false
        scope.launch {
            try {
                onToggle(isChecked)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("ToggleState", "Failed to change the setting", e)
                mutableChecked.value = previous
                mutableErrors.emit(ToggleError(isChecked, R.string.toggle_change_failed))
            } finally {
                mutableEnabled.value = true
            }
        }
    }
}
