/*
 * Backs the onboarding screen shown while the phone's location is off although the device finder
 * is on: open the location settings (once location is on when the user comes back, the step ends
 * by itself), switch the finder off, or go on as it is.
 */
package com.galvemex.mobileapps.userinterface.globallocation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.workflowengine.services.GlobalLocationStateService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.globallocation.GlobalLocationManagementWorkflowManager
import javax.inject.Inject

class GlobalLocationManagementViewModel @Inject constructor(
    private val activityManager: ActivityManager,
    private val globalLocationManagementWorkflowManager: GlobalLocationManagementWorkflowManager,
    private val globalLocationStateService: GlobalLocationStateService,
) : PermissionViewModelBase(), EmptyPermissionProvider {

    private var isWaitingForLocationSettings = false

    override fun registerObservers() {}

    override fun unregisterObservers() {}

    /** Back from the location settings with location on: nothing left to do here. */
    override fun resume() {
        super.resume()
        if (isWaitingForLocationSettings && globalLocationStateService.isLocationEnabled()) {
            isWaitingForLocationSettings = false
            globalLocationManagementWorkflowManager.onFinishCalled()
        }
    }

    fun onOpenLocationSettingsClicked() {
        val activity = activityManager.currentActivity ?: return
        try {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            isWaitingForLocationSettings = true
        } catch (e: ActivityNotFoundException) {
            // No settings app: the screen stays.
        }
    }

    fun onDisableFinderClicked() {
        globalLocationManagementWorkflowManager.disableStayConnectedFeature()
        globalLocationManagementWorkflowManager.onFinishCalled()
    }

    fun onContinueClicked() {
        globalLocationManagementWorkflowManager.onFinishCalled()
    }
}
