/*
 * Backs the pairing introduction: what to do with the hearing devices before the search (switch
 * them off and on, keep them near the phone). Next asks for the Bluetooth pairing permissions
 * first (the fragment does); once they are granted the pairing workflow starts the search. Back
 * and the back key return to the previous onboarding step; "without devices" continues in demo
 * mode.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import javax.inject.Inject

class PairingIntroductionViewModel @Inject constructor(
    @Suppress("unused") private val activityManager: ActivityManager,
    private val pairingWorkflowManager: PairingWorkflowManager,
    demoService: DemoService,
    onboardingWorkflowManagerBase: OnboardingWorkflowManagerBase,
) : PermissionViewModelBase(), PermissionProvider {

    private val demoModeStarter = PairingDemoModeStarter(demoService, onboardingWorkflowManagerBase)

    /** Asked for on Next, not when the screen starts; a final denial shows the missing-permission dialog. */
    override fun getPermissionList(): Map<PermissionUse, MissingPermissionAction> =
        mapOf(PermissionUse.PAIR to MissingPermissionAction(false, true, false))

    override fun registerObservers() {}

    override fun unregisterObservers() {}

    /** The pairing permissions are granted: start the search. */
    fun onPairingPermissionGranted() {
        pairingWorkflowManager.onNextButtonClick()
    }

    fun onPreviousButtonClicked() {
        pairingWorkflowManager.onPreviousButtonClick()
    }

    fun onWithoutDevicesClicked() {
        demoModeStarter.startDemoMode()
    }

    /** The back key does what Back does: the workflow decides where it leads. */
    override fun backPressed(): Boolean {
        onPreviousButtonClicked()
        return true
    }
}
