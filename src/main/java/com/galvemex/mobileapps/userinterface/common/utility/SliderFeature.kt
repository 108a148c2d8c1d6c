/*
 * Sits between a slider and the devices' value of one control. displayValue follows the devices'
 * value flow, except while the user drags and for valueFilterDuration after a write (so the
 * devices' older values don't make the thumb jump back). setTargetValue shows the value at once and
 * hands it to updateValue in order, the newest value replacing one still waiting; the flag goes to
 * updateValue as given. persistDisplayValue writes the shown value once more with the flag set.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SliderFeature<T>(
    scope: CoroutineScope,
    valueFlow: Flow<T>,
    defaultValue: T,
    private val valueFilterDuration: Duration = 500.milliseconds,
    private val updateValue: suspend (T, Boolean) -> Unit,
) {
    private val shownValue = MutableStateFlow(defaultValue)
    val displayValue: StateFlow<T> = shownValue

    private val targets = Channel<Pair<T, Boolean>>(Channel.CONFLATED)
    @Volatile private var dragging = false
    @Volatile private var lastWrite: TimeMark? = null

    init {
        scope.launch {
            valueFlow.collect { value ->
                val sinceWrite = lastWrite?.elapsedNow()
                if (!dragging && (sinceWrite == null || sinceWrite >= valueFilterDuration)) shownValue.value = value
            }
        }
        scope.launch {
            for ((value, flag) in targets) {
                lastWrite = TimeSource.Monotonic.markNow()
                runCatchingWithLogging { updateValue(value, flag) }
            }
        }
    }

    fun setTargetValue(value: T, shouldDebounce: Boolean) {
        shownValue.value = value
        targets.trySend(value to shouldDebounce)
    }

    fun setDragging(isDragging: Boolean) {
        dragging = isDragging
    }

    suspend fun persistDisplayValue() {
        lastWrite = TimeSource.Monotonic.markNow()
        updateValue(shownValue.value, true)
    }
}
