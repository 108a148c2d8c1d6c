/*
 * A flag that may be unset (null), kept in the key-value store under its key; unset means the
 * key is absent. Observable as a state flow, written through on every change.
 */
package com.galvemex.mobileapps.application.util

import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ObservableNullableBooleanState @AssistedInject constructor(
    private val keyValueStore: KeyValueStore,
    @Assisted private val stateKey: String,
) {
    private val mutableState = MutableStateFlow(
        if (keyValueStore.hasKey(stateKey)) keyValueStore.retrieveBool(stateKey, false) else null
    )
    val state: StateFlow<Boolean?> = mutableState.asStateFlow()

    /** Stores the value; the state is unset only until a first value is stored */
    fun set(value: Boolean) {
        keyValueStore.storeBool(stateKey, value)
        mutableState.value = value
    }

    @AssistedFactory
    interface Factory {
        fun create(stateKey: String): ObservableNullableBooleanState
    }
}
