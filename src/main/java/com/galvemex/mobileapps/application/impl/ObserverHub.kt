/*
 * The observer side of the application services: keeps the registered observers of one kind, and
 * while at least one is registered collects the service's state flow (which keeps the service
 * behind it started) and tells every observer each new state. An observer registered later is told
 * the last state at once. Once it told a state, the collection ends STOP_DELAY_MS after the last observer
 * went: a page that replaces another finds the service and its state as they are, rather than a service
 * starting again.
 * The services' Async calls run in order on one thread (serviceScope).
 */
package com.galvemex.mobileapps.application.impl

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

internal fun serviceScope(name: String): CoroutineScope = CoroutineScope(
    SupervisorJob() +
        Executors.newSingleThreadExecutor { Thread(it, name).apply { isDaemon = true } }.asCoroutineDispatcher() +
        CoroutineExceptionHandler { _, e -> Log.w(name, "Request failed", e) }
)

internal class ObserverHub<O : Any, S : Any>(
    private val scope: CoroutineScope,
    private val state: Flow<S>,
    private val notify: (O, S) -> Unit,
) {
    private val observers = CopyOnWriteArrayList<O>()
    private var collecting: Job? = null
    private var stopping: Job? = null

    @Volatile
    var last: S? = null
        private set

    @Synchronized
    fun register(observer: O) {
        if (!observers.addIfAbsent(observer)) return
        stopping?.cancel()
        stopping = null
        last?.let { notify(observer, it) }
        if (collecting == null) {
            collecting = scope.launch {
                state.collect { newState ->
                    last = newState
                    observers.forEach { notify(it, newState) }
                }
            }
        }
    }

    @Synchronized
    fun unregister(observer: O) {
        observers.remove(observer)
        if (observers.isNotEmpty()) return
        // A collection that has told no state yet (its service may not start without paired devices) ends at once
        if (last == null) stop()
        else if (stopping == null) stopping = scope.launch {
            delay(STOP_DELAY_MS)
            stop()
        }
    }

    @Synchronized
    private fun stop() {
        if (observers.isNotEmpty()) return
        collecting?.cancel()
        collecting = null
        stopping = null
        last = null
    }

    companion object {
        const val STOP_DELAY_MS = 1_000L
    }
}
