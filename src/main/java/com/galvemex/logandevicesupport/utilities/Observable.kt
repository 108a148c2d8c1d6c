/*
 * A value that the services change and that clients observe through its state flow.
 */
package com.galvemex.logandevicesupport.utilities

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class Observable<T>(initialValue: T) {
    private val state = MutableStateFlow(initialValue)

    val flow: StateFlow<T> = state.asStateFlow()

    var value: T
        get() = state.value
        set(newValue) {
            state.value = newValue
        }
}
