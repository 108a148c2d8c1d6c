/*
 * Turns the demo service's enabled flag and changes of the last connected device handle into one
 * shared flow holding the current demo mode name, or null while demo mode is off. Each holder from
 * build maps every distinct name to its own lazily created state. getCurrentState then returns the
 * state for the current name, creating it on the first call and reusing it until the name changes.
 * Both flows start eagerly in GlobalScope when the singleton is constructed.
 */
package com.galvemex.mobileapps.application.demo

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo
import com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfoObserver
import com.galvemex.mobileapps.audiologicalcore.Side

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

@Singleton
internal class DemoModeStateHolderFactoryImpl @Inject constructor(
    private val connectedDeviceInfo: ConnectedDeviceInfo,
    demoService: DemoService,
    private val demoModeNameProvider: DemoModeNameProvider,
    private val demoModeInfoProvider: DemoModeInfoProvider,
) : DemoModeStateHolder.Factory {

    /**
     * Holds false until the service first reports, and is read synchronously inside the device
     * observer below.
     */
    private val isDemoModeEnabled: StateFlow<Boolean> = demoService.isDemoModeEnabledStateFlow(GlobalScope)

    /**
     * Emits when a last connected handle changes, reading the enabled flag at that moment, and when
     * the flag changes (demo mode's devices are there as soon as it is on). distinctUntilChanged
     * keeps a repeated name from replacing the state, and replay of 1 gives late collectors the
     * latest name.
     */
    private val demoModeName: SharedFlow<String?> = merge(
        isDemoModeEnabled.map { enabled -> if (enabled) demoModeNameProvider.demoModeName else null },
        callbackFlow {
            val observer = object : ConnectedDeviceInfoObserver() {
                override fun onLastConnectedDeviceHandleChanged(side: Side, was: String, `is`: String) {
                    trySendBlocking(if (isDemoModeEnabled.value) demoModeNameProvider.demoModeName else null)
                }
            }
            connectedDeviceInfo.registerObserver(observer)
            awaitClose { connectedDeviceInfo.unregisterObserver(observer) }
        })
        .distinctUntilChanged()
        .shareIn(GlobalScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Each call builds a holder with its own state cache, so states are never shared between
     * holders.
     */
    override fun <T> build(createState: (demoModeInfo: DemoModeInfo) -> T): DemoModeStateHolder<T> {
        return DemoModeStateHolderImpl(createState)
    }

    private inner class DemoModeStateHolderImpl<T>(private val createState: (demoModeInfo: DemoModeInfo) -> T) :
        DemoModeStateHolder<T> {

        // A new lazily created state for every demo mode name, none while demo mode is off
        private val currentLazyState: StateFlow<LazyDemoState<T>?> =
            demoModeName
                .map { demoModeName ->
                    demoModeName?.let { name ->
                        LazyDemoState { createState(demoModeInfoProvider.getDemoModeInfo(name)) }
                    }
                }
                .stateIn(GlobalScope, SharingStarted.Eagerly, null)

        /**
         * Callers must only call this once a name has been emitted and demo mode is on, because
         * the value is null otherwise and the !! throws. A name on its way is waited for a moment:
         * the demo services are asked for their state as soon as their managers see demo mode on,
         * which may be just before the name gets here.
         */
        override suspend fun getCurrentState(): T {
            val state = currentLazyState.value
                ?: withTimeoutOrNull(NAME_WAIT_MILLIS) { currentLazyState.filterNotNull().first() }
            return state!!.getState()
        }
    }

    // Creates the state on first request and keeps it afterwards
    private class LazyDemoState<T>(private val createState: suspend () -> T) {
        /**
         * Null means the state has not been created yet.
         */
        private var state: T? = null
        suspend fun getState(): T {
            state?.let { return it }
            val newState = createState.invoke()
            state = newState
            return newState
        }
    }

    private companion object {
        const val NAME_WAIT_MILLIS = 1000L
    }
}
