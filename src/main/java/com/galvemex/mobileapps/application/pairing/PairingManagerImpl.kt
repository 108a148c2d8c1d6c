/*
 * Routes pairing queries to either a real or a demo PairingManager, chosen by the current demo
 * mode flag. The flag is held as a StateFlow, so the one-shot read can check it synchronously
 * while the stream reacts to every change. Both delegates are injected and told apart only by
 * their ServiceType qualifier.
 */
package com.galvemex.mobileapps.application.pairing

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@Singleton
internal class PairingManagerImpl @Inject constructor(
    demoService: DemoService,
    @ServiceType(ServiceTypeValue.Real)
    private val realPairingManager: PairingManager,
    @ServiceType(ServiceTypeValue.Demo)
    private val demoPairingManager: PairingManager,
) : PairingManager {
    /**
     * Built once at construction with GlobalScope, a scope that is never cancelled, so the flag
     * stays live for the whole lifetime of this singleton.
     */
    private val isDemoModeEnabled: StateFlow<Boolean> = demoService.isDemoModeEnabledStateFlow(
        coroutineScope = GlobalScope,
    )

    override suspend fun getPairedDevices(): Set<DeviceKey> {
        // Reads the flag once at call time; if demo mode flips while the chosen delegate is
        // suspended, this call still finishes against the source it started with.
        return if (isDemoModeEnabled.value) demoPairingManager.getPairedDevices()
        else realPairingManager.getPairedDevices()
    }

    // Switches to the demo or real source whenever demo mode changes
    override val pairedDevices: Flow<Set<DeviceKey>>
        get() = isDemoModeEnabled.transformLatest {
            // transformLatest cancels collection of the previous source when the flag changes, so
            // real and demo values never interleave. The getter builds a new flow on every read.
            emitAll(
                if (it) demoPairingManager.pairedDevices
                else realPairingManager.pairedDevices
            )
        }
}
