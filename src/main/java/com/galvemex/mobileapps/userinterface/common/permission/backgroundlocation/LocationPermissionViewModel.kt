/*
 * Relays the location permission screen's events to the location workflow manager and exposes the
 * standard-location permission state for the UI. It registers no observers of its own and
 * contributes no entries beyond EmptyPermissionProvider's permission list.
 */
package com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation

import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.services.GlobalLocationStateService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.backgroundlocationworkflow.LocationWorkflowManager
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class LocationPermissionViewModel @Inject constructor(
    private val locationWorkflowManager: LocationWorkflowManager,
    private val globalLocationStateService: GlobalLocationStateService,
    permissionStateProvider: PermissionStateProvider,
) : NavigationViewModelBase(), EmptyPermissionProvider {

    /**
     * The !! throws during construction if the provider's map has no STANDARD_LOCATION entry.
     */
    val hasLocationPermission: StateFlow<Boolean> =
        permissionStateProvider.getPermissionStatesFlow()[PermissionUse.STANDARD_LOCATION]!!

    override fun registerObservers() {}

    override fun unregisterObservers() {}

    fun permissionWasGranted() {
        locationWorkflowManager.onPermissionRequestResult(true)
    }

    fun permissionWasDenied() {
        locationWorkflowManager.onPermissionRequestResult(false)
    }

    fun onNextButtonClicked() {
        locationWorkflowManager.onNextButtonClicked()
    }

    fun isGlobalLocationEnabled(): Boolean {
        return globalLocationStateService.isLocationEnabled()
    }

    /**
     * Uses EmptyPermissionProvider's implementation through an explicit qualifier rather than any
     * from NavigationViewModelBase.
     */
    override fun getPermissionList(): Map<PermissionUse, MissingPermissionAction> =
        super<EmptyPermissionProvider>.getPermissionList()

    /**
     * Back presses go to the workflow manager's previous-button handler, and returning true
     * reports the press as handled.
     */
    override fun backPressed(): Boolean {
        locationWorkflowManager.onPreviousButtonClick()
        return true
    }
}
