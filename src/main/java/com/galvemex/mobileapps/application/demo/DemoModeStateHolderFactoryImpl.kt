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
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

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
     * Emits only when a last connected handle changes, reading the enabled flag at that moment, so
     * a change of the flag alone sends nothing. distinctUntilChanged keeps a repeated name from
     * replacing the state, and replay of 1 gives late collectors the latest name.
     */
    private val demoModeName: SharedFlow<String?> = callbackFlow {
            val observer = object : ConnectedDeviceInfoObserver() {
                override fun onLastConnectedDeviceHandleChanged(side: Side, was: String, `is`: String) {
                    trySendBlocking(if (isDemoModeEnabled.value) demoModeNameProvider.demoModeName else null)
                }
            }
            connectedDeviceInfo.registerObserver(observer)
            awaitClose { connectedDeviceInfo.unregisterObserver(observer) }
        }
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
         * Suspends until a demo mode name has reached this holder (a holder built a moment ago, or
         * a name not yet emitted), then gives that name's state.
         */
        override suspend fun getCurrentState(): T {
            return currentLazyState.filterNotNull().first().getState()
        }
    }

    // Creates the state on first request and keeps it afterwards
    private class LazyDemoState<T>(private val createState: suspend () -> T) {
        /**
         * Null means the state has not been created yet.
         */
        private var state: T? = null
        private val mutex = Mutex()
        suspend fun getState(): T {
            mutex.withLock {
                state?.let { return it }
                val newState = createState.invoke()
                state = newState
                return newState
            }
        }
    }
}
