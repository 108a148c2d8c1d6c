/*
 * Backs the three screens of the location step before pairing (asking for the permission that a
 * Bluetooth scan needs, the error after a denial, switching location services on): each action is
 * handed to the location workflow, which shows the next screen or ends the step. Back returns to
 * the step before; "without devices" continues in demo mode. The app settings, where a refused
 * permission can still be granted, open from the error screen.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.location

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDemoModeStarter
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow.PairingLocationWorkflowManager
import javax.inject.Inject

class PairingLocationViewModel @Inject constructor(
    private val pairingLocationWorkflowManager: PairingLocationWorkflowManager,
    private val activityManager: ActivityManager,
    demoService: DemoService,
    onboardingWorkflowManagerBase: OnboardingWorkflowManagerBase,
) : ViewModelBase() {

    private val demoModeStarter = PairingDemoModeStarter(demoService, onboardingWorkflowManagerBase)

    /** The answer to the permission request of the permission screen. */
    fun onPermissionRequestResult(granted: Boolean) {
        pairingLocationWorkflowManager.onPermissionRequestResult(granted)
    }

    /** From the error screen: ask for the permission again. */
    fun onRetryButtonClicked() {
        pairingLocationWorkflowManager.onRetryButtonClick()
    }

    fun onTurnOnLocationButtonClicked() {
        pairingLocationWorkflowManager.onTurnOnLocationButtonClick()
    }

    fun onPreviousButtonClicked() {
        pairingLocationWorkflowManager.onPreviousButtonClick()
    }

    fun onWithoutDevicesClicked() {
        demoModeStarter.startDemoMode()
    }

    /** Opens this app's page of the system settings, where its permissions can be granted. */
    fun onOpenAppSettingsClicked() {
        val activity = activityManager.currentActivity ?: return
        try {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        } catch (e: ActivityNotFoundException) {
            // No settings app: the error screen stays.
        }
    }

    /** The back key does what Back does. */
    override fun backPressed(): Boolean {
        onPreviousButtonClicked()
        return true
    }
}
