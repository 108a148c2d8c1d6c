/*
 * A flag kept in the key-value store under its key: the stored value, observable as a state flow,
 * and written through on every change.
 */
package com.galvemex.mobileapps.application.util

import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ObservableBooleanState(
    private val keyValueStore: KeyValueStore,
    private val key: String,
    defaultValue: Boolean,
) {
    private val mutableState = MutableStateFlow(keyValueStore.retrieveBool(key, defaultValue))
    val state: StateFlow<Boolean> = mutableState.asStateFlow()

    fun set(value: Boolean) {
        keyValueStore.storeBool(key, value)
        mutableState.value = value
    }

    class Factory(private val keyValueStore: KeyValueStore) {
        fun create(key: String, defaultValue: Boolean) = ObservableBooleanState(keyValueStore, key, defaultValue)
    }
}
