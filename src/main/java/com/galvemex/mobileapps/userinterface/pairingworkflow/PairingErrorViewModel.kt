/*
 * Backs the screen shown when pairing did not succeed (no devices found within the pairing
 * window, or the connection to a device was lost): the reason, translated from the pairing error
 * of a failed side when there is one, Retry (search again) and Next (go on without devices).
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.hdpairingservices.PairingErrorCode
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.DevicePairingState
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingEventObserver
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PairingErrorViewModel @Inject constructor(
    private val pairingWorkflowManager: PairingWorkflowManager,
    private val platformLogger: PlatformLogger,
    private val translationManager: TranslationManager,
) : PermissionViewModelBase(), EmptyPermissionProvider {

    private val mutableErrorMessage = MutableStateFlow<String?>(null)

    /** The translated pairing error of a failed side, null when no side failed with a reason. */
    val errorMessage: StateFlow<String?> = mutableErrorMessage.asStateFlow()

    private val pairingEventObserver = object : PairingEventObserver {
        override fun onPairingResult(pairingState: SideCollection<DevicePairingState>) {
            val errorCode = Side.values()
                .mapNotNull { side -> pairingState.getSideItem(side) as? DevicePairingState.PairingFailed }
                .map { it.errorCode }
                .firstOrNull { it != PairingErrorCode.NONE }
            mutableErrorMessage.value = errorCode?.let { translationManager.translate(it) }
        }
    }

    override fun registerObservers() {
        pairingWorkflowManager.addPairingObserver(pairingEventObserver)
    }

    override fun unregisterObservers() {
        pairingWorkflowManager.removePairingObserver(pairingEventObserver)
    }

    fun onRetryButtonClicked() {
        platformLogger.log(LogLevel.DEBUGGING, "PairingErrorViewModel: retry")
        pairingWorkflowManager.onRetryButtonClick()
    }

    fun onNextButtonClicked() {
        platformLogger.log(LogLevel.DEBUGGING, "PairingErrorViewModel: continue without pairing")
        pairingWorkflowManager.onNextButtonClick()
    }
}
