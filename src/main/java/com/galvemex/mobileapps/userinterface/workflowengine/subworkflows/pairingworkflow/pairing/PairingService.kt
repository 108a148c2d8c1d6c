/*
 * Pairing of a discovered device set, for the pairing workflow and the features that act on the
 * paired devices. pair starts pairing the set (isPairing until finalizePairing ends the session)
 * and reports each pairing state of its sides to the result callback on the main thread; the last
 * state and the set stay readable. removePreviousPairings forgets the paired devices (isUnpairing
 * meanwhile) and answers on the main thread whether it did.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing

import com.galvemex.mobileapps.application.services.StartedServicesUseCase
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class PairingService @Inject constructor(
    private val pairingService: PairingWorkflowServiceAsync,
    @Suppress("unused") private val startedServicesUseCase: StartedServicesUseCase
) {
    private val mutableIsPairing = MutableStateFlow(false)
    val isPairing: StateFlow<Boolean> = mutableIsPairing.asStateFlow()

    private val mutableIsUnpairing = MutableStateFlow(false)
    val isUnpairing: StateFlow<Boolean> = mutableIsUnpairing.asStateFlow()

    var currentPairingState: SideCollection<DevicePairingState>? = null
        private set

    lateinit var currentPairingDevices: FittingDevicesInfo
        private set

    private var onPairingResult: (SideCollection<DevicePairingState>) -> Unit = {}

    fun setOnPairingResult(onPairingResult: (SideCollection<DevicePairingState>) -> Unit) {
        this.onPairingResult = onPairingResult
    }

    fun pair(devicesInfo: FittingDevicesInfo) {
        currentPairingDevices = devicesInfo
        currentPairingState = null
        mutableIsPairing.value = true
        pairingService.pairAsync(devicesInfo) { pairingState ->
            ThreadHelper.postOnMainThread {
                currentPairingState = pairingState
                onPairingResult(pairingState)
            }
        }
    }

    fun finalizePairing() {
        pairingService.finalizePairingAsync()
        mutableIsPairing.value = false
    }

    fun removePreviousPairings(onPairedDevicesRemoved: (Boolean) -> Unit) {
        mutableIsUnpairing.value = true
        pairingService.removePreviousPairingsAsync { removed ->
            ThreadHelper.postOnMainThread {
                mutableIsUnpairing.value = false
                onPairedDevicesRemoved(removed)
            }
        }
    }
}
