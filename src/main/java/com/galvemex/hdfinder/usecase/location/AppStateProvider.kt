/*
 * Tells whether the app is in the foreground, i.e. the process lifecycle is at least STARTED. The
 * lifecycle owner is looked up when the flow is read, not when the provider is built.
 */
package com.galvemex.hdfinder.usecase.location

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class AppStateProvider @Inject constructor(
    private val processLifecycleOwnerProvider: Provider<LifecycleOwner>,
) {
    val isAppInForegroundFlow: Flow<Boolean>
        get() = processLifecycleOwnerProvider.get().lifecycle.currentStateFlow
            .map { it.isAtLeast(Lifecycle.State.STARTED) }
            .distinctUntilChanged()
}
