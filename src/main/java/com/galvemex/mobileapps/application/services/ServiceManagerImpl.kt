/*
 * Reference-counts users of one service. Each whileStarted or serviceStartingFlow call adds its
 * own CompletableDeferred to a shared state flow of start requests and removes it when its block
 * ends. A coroutine launched at construction watches that set: when it is non-empty, it gets or
 * reuses the service and completes the waiting requests; when it is empty, it stops and clears the
 * service. A companion set of managers that hold a service feeds anyServiceStarted.
 */
package com.galvemex.mobileapps.application.services

import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * A [ServiceManager] implementation that automatically starts the given service when the first [whileStarted] or
 * [serviceStartingFlow] call is received and stops the service again when no more calls are present (i.e. the
 * corresponding coroutine or [serviceStartingFlow] is cancelled).
 */
class ServiceManagerImpl<PROPERTIES, ACTIONS, SERVICE : StartedService<PROPERTIES, ACTIONS>> internal constructor(
    private val getStartedService: suspend () -> SERVICE
) : ServiceManager<PROPERTIES, ACTIONS> {
    /**
     * These are companion members, so one set serves every instance, and anyServiceStarted
     * reflects all managers together.
     */
    internal companion object {
        /** All [ServiceManagerImpl] instances that currently have a started service */
        private val startedManagers = MutableStateFlow<Set<ServiceManagerImpl<*, *, *>>>(emptySet())

        /** Is any registered [ServiceManagerImpl] currently serving a service */
        val anyServiceStarted = startedManagers.map { it.isNotEmpty() }.stateIn(GlobalScope, SharingStarted.Eagerly, false)
    }

    /** Currently started service (or null if none is known to be started) */
    @Suppress("MemberVisibilityCanBePrivate")
    internal var currentStartedService: SERVICE? = null
        private set

    /**
     * Active requests for a started service. If this set is not empty, then the service is started. The
     * CompletableDeferred<> objects are completed once the service has been started.
     */
    private val startRequests = MutableStateFlow(emptySet<CompletableDeferred<SERVICE>>())

    init {
        // Start/stop the service if start requests have been received
        GlobalScope.launch {
            // A StateFlow collector may miss intermediate sets and see only the latest one; each
            // emission is handled fully before the next is taken.
            startRequests.collect { startRequests ->
                if (startRequests.isNotEmpty()) {
                    // Received a start request: use the started service or start it now
                    try {
                        // Reusing a running service means getStartedService is called once for
                        // sets {a} then {a, b}, and b gets the same instance.
                        val connection = currentStartedService ?: getStartedService().also { setCurrentStartedService(it) }
                        // Requests already served by an earlier emission stay in the set, so only
                        // incomplete ones are completed.
                        startRequests.withIncompleteRequests { complete(connection) }
                    } catch (e: Exception) {
                        Log.e("ServiceManager", "Failed to start service", e)
                        // Every waiting caller gets this exception from await; the current service
                        // stays null, so the next non-empty set starts again.
                        startRequests.withIncompleteRequests { completeExceptionally(e) }
                    }

                } else {
                    // No more active start requests
                    try {
                        // Stop service
                        try {
                            // Also reached for the initial empty set, where no service exists yet
                            // and the stop call is skipped.
                            currentStartedService?.stop()

                        } catch (e: Exception) {
                            Log.e("ServiceManager", "Failed to stop service", e)
                            // Ignore
                        }

                    } finally {
                        // Clear currently started service, so that next request re-starts it
                        setCurrentStartedService(null)
                    }
                }
            }
        }
    }

    /** Provide a flow that automatically conducts the PROPERTIES -> Flow<T> flow action while the service is started */
    override fun <T> serviceStartingFlow(getFlow: PROPERTIES.() -> Flow<T>): Flow<T> = flow {
        // The request stays registered while the inner flow runs, so the service lives until
        // the collector cancels or the inner flow completes.
        whileStartedInternal { emitAll(properties.getFlow()) }
    }.catch {
        // Exceptions from starting the service or from the inner flow end this flow normally
        // instead of reaching the collector. The collector's own exceptions and its cancellation
        // are not caught here and reach it.
    }

    /** Provide the started SERVICE only while the service is started */
    private suspend fun <T> whileStartedInternal(performActions: suspend SERVICE.() -> T): T {
        // Deferreds compare by identity, so each concurrent caller is a separate set element and
        // keeps the service alive on its own.
        val myStartRequest = CompletableDeferred<SERVICE>()
        addStartRequest(myStartRequest)
        // The finally block runs on success, failure and cancellation, so the request is always
        // removed, and the last removal triggers the stop.
        return try {
            // Suspends until the collector completes this request, and rethrows the start failure
            // if it was completed exceptionally.
            performActions(myStartRequest.await())

        } finally {
            // Release start request
            removeStartRequest(myStartRequest)
        }
    }

    override suspend fun <T> whileStarted(performActions: suspend ACTIONS.() -> T): T = whileStartedInternal { performActions(actions) }

    /**
     * update applies the change atomically, so concurrent adds and removes are not lost.
     */
    private fun addStartRequest(myStartRequest: CompletableDeferred<SERVICE>) = startRequests.update { it + myStartRequest }
    private fun removeStartRequest(myStartRequest: CompletableDeferred<SERVICE>) = startRequests.update { it - myStartRequest }

    private fun setCurrentStartedService(service: SERVICE?) {
        currentStartedService = service
        // Membership follows the field just assigned: null removes this manager, anything else
        // adds it.
        startedManagers.update { if (currentStartedService != null) it + this else it - this }
    }

    private fun Collection<CompletableDeferred<SERVICE>>.withIncompleteRequests(block: CompletableDeferred<SERVICE>.() -> Unit) {
        filterNot { it.isCompleted }.forEach(block)
    }
}
