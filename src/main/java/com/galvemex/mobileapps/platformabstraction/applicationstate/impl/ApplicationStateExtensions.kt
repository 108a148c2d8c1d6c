/*
 * Converts the SDK application state into the platform-abstraction state, and exposes a provider's
 * state as a flow. The flow emits the current state first and then every change that its
 * registered observer reports.
 */
package com.galvemex.mobileapps.platformabstraction.applicationstate.impl

import com.galvemex.mobileapps.platformabstraction.ApplicationState
import com.galvemex.mobileapps.platformabstraction.ApplicationStateObserver
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider
import com.galvemex.platformabstraction.applicationstate.ApplicationState as ApplicationStateSdk
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun ApplicationStateSdk.toApplicationState(): ApplicationState {
    return when (this) {
        ApplicationStateSdk.FOREGROUND -> ApplicationState.FOREGROUND
        ApplicationStateSdk.BACKGROUND -> ApplicationState.BACKGROUND
        ApplicationStateSdk.INACTIVE -> ApplicationState.INACTIVE
    }
}

/**
 * Each collection registers its own observer, so several collectors each get their own
 * registration and their own first value.
 */
val ApplicationStateProvider.applicationStateFlow: Flow<ApplicationState>
    get() {
        val provider = this
        return callbackFlow {
            // Forwards every state change reported by the provider into the flow
            val observer = object : ApplicationStateObserver() {
                override fun onApplicationStateChanged(applicationState: ApplicationState) {
                    // trySendBlocking waits for buffer space instead of dropping a state, so the
                    // provider's callback thread can stall while the collector is slow.
                    trySendBlocking(applicationState)
                }
            }
            provider.registerObserver(observer)
            // The observer is registered before the current state is read, so a change that
            // happens between the two steps may arrive twice but is never lost.
            trySendBlocking(provider.applicationState)
            // The flow stays open until the collector cancels. The observer is then unregistered,
            // so the provider keeps no reference to it.
            awaitClose {
                provider.unregisterObserver(observer)
            }
        }
    }
