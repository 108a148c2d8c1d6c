/*
 * Once per process, asks the health manager to sync after a paired device connects while the app
 * is in the foreground. The constructor starts triggerHealthSync in GlobalScope.
 * repeatInForeground reruns its block on each foreground state, and repeatWithPairedDevices reruns
 * the inner check whenever pairing and unpairing are both idle. A local flag allows one sync per
 * paired session and is cleared only when the paired set is empty.
 */
package com.galvemex.mobileapps.userinterface

import android.util.Log

import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.configuration.waitForAnyDeviceConnected
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import com.galvemex.mobileapps.platformabstraction.ApplicationState
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider
import com.galvemex.mobileapps.platformabstraction.applicationstate.impl.applicationStateFlow
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@Singleton
class ForegroundHealthSyncTrigger @Inject constructor(
    private val applicationStateProvider: ApplicationStateProvider,
    private val pairingService: PairingService,
    @ServiceType(ServiceTypeValue.Real) private val configurationManager: ConfigurationManager,
    @ServiceType(ServiceTypeValue.Real) private val healthManagerWrapper: HealthManagerWrapper,
) {

    init {
        GlobalScope.launch {
            triggerHealthSync()
        }
    }

    private suspend fun triggerHealthSync() {
        // Declared outside both collectors, so it survives going to background and back: returning
        // to foreground with devices still paired does not sync again.
        var triggeredSync = false
        repeatInForeground {
            pairingService.repeatWithPairedDevices { pairedDevices ->
                if (pairedDevices.isEmpty()) {
                    // Reset sync trigger when no devices are paired
                    triggeredSync = false
                    return@repeatWithPairedDevices
                } else if (triggeredSync) {
                    // Already triggered and devices are still paired: do nothing until
                    // the next change in isPairing/isUnpairing state.
                    return@repeatWithPairedDevices
                }

                try {
                    configurationManager.waitForAnyDeviceConnected()
                    // Set before sync runs, so if sync throws, the flag stays true and no retry
                    // happens until the paired set becomes empty.
                    triggeredSync = true
                    healthManagerWrapper.sync()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {

                    Log.e("ForegroundHealthSyncTrigger", "Failed to trigger sync on connection", e)
                }
            }
        }
    }

    private suspend fun repeatInForeground(block: suspend () -> Unit) {
        applicationStateProvider.applicationStateFlow.collectLatest {
            // collectLatest cancels a running block when the state changes, so going to background
            // abandons a pending wait for a connection.
            if (it == ApplicationState.FOREGROUND) {
                block()
            }
        }
    }
}
