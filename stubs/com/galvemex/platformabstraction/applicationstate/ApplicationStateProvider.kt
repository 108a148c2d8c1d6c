/*
 * Stand-in for the platform-abstraction SDK library (not available here): derives the app's state
 * from the process lifecycle. Resumed is FOREGROUND, started but not resumed (an activity being
 * covered or uncovered) is INACTIVE, anything less is BACKGROUND. Observers are told each change of
 * that state on the lifecycle's thread (the main thread). It must be created on the main thread.
 */
package com.galvemex.platformabstraction.applicationstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

class ApplicationStateProvider(lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()) {

    private val lifecycle = lifecycleOwner.lifecycle
    private val observers = CopyOnWriteArrayList<ApplicationStateObserver>()
    private var lastState = applicationState

    val applicationState: ApplicationState
        get() = lifecycle.currentState.toApplicationState()

    init {
        // Each event's own target state: the lifecycle's current state may already be further on.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            val state = event.targetState.toApplicationState()
            if (state != lastState) {
                lastState = state
                observers.forEach { it.onApplicationStateChanged(state) }
            }
        })
    }

    fun registerObserver(observer: ApplicationStateObserver) {
        observers.add(observer)
    }

    fun unregisterObserver(observer: ApplicationStateObserver) {
        observers.remove(observer)
    }

    private fun Lifecycle.State.toApplicationState(): ApplicationState = when {
        isAtLeast(Lifecycle.State.RESUMED) -> ApplicationState.FOREGROUND
        isAtLeast(Lifecycle.State.STARTED) -> ApplicationState.INACTIVE
        else -> ApplicationState.BACKGROUND
    }
}
