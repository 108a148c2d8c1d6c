/*
 * Serves demo pairing data: the set of paired device keys is built once from the demo-mode devices
 * through the state holder factory. Both the suspend query and the flow read that holder's current
 * state.
 */
package com.galvemex.mobileapps.application.demo.pairing

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.demo.DemoModeStateHolder
import com.galvemex.mobileapps.application.pairing.PairingManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A mock implementation of [com.galvemex.mobileapps.application.pairing.PairingManager]
 */
@Singleton
class DemoPairingManager @Inject constructor(
    stateHolderFactory: DemoModeStateHolder.Factory,
) : PairingManager {
    private val stateHolder = stateHolderFactory.build {
        State(pairedDevices = it.devices.map { it.deviceKey }.toSet())
    }

    override suspend fun getPairedDevices(): Set<DeviceKey> = stateHolder.getCurrentState().pairedDevices

    override val pairedDevices: Flow<Set<DeviceKey>>
        get() = callbackFlow {
            // Each collection emits the set read at that moment and then stays open without
            // further emissions until the collector cancels.
            trySendBlocking(getPairedDevices())
            awaitClose {}
        }

    private class State(val pairedDevices: Set<DeviceKey>)
}
