/*
 * The onboarding step before pairing on systems where a Bluetooth scan needs location: it asks
 * for the permission (the error screen follows a denial) and then for location services to be
 * switched on. It runs only while no devices are paired and something is missing; it ends by
 * itself once both are there, also when location is switched on from outside the app.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.galvemex.mobileapps.platformabstraction.LocationServicesManager
import com.galvemex.mobileapps.platformabstraction.LocationServicesObserver
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PairingLocationWorkflowManager @Inject constructor(
    private val screenController: WorkflowScreenControllable,
    private val workflowService: WorkflowService,
    private val locationServicesManager: LocationServicesManager,
    private val context: Context,
    private val permissionStateProvider: PermissionStateProvider
) : SubWorkflowManagerBase(screenController) {

    /**
     * Set after a denied request so that the error screen shows instead of the request again;
     * retry, a grant or a reset clears it.
     */
    private var isPermissionDenied = false
    /**
     * Keeps registration and unregistration of the observer to once each, however often start or
     * stopObserving run.
     */
    private var isObserving = false

    private val locationServicesObserver = object : LocationServicesObserver() {
        override fun onEnabledStateChanged(enabled: Boolean) {
            // Only a switch to on re-evaluates the screens. With the permission granted that ends
            // the step, also when location was enabled outside the app; a switch to off changes
            // nothing here.
            if (enabled) updateScreen(0, NavigationDirection.FORWARD)
        }
    }

    override fun start(
        reset: Boolean,
        onFinish: () -> Unit,
        onPreviousWorkflowRequested: () -> Unit,
        onSubWorkflowRequested: (subworkflow: SubWorkflowType, reset: Boolean, navigationDirection: NavigationDirection) -> Unit,
        initialNavigationDirection: NavigationDirection
    ) {
        setOnFinish(onFinish)
        setOnPreviousWorkflowRequested(onPreviousWorkflowRequested)
        setOnSubWorkflowRequested(onSubWorkflowRequested)
        if (reset) {
            resetWorkflow()
        }
        // Runs after the reset, which unregisters, so a start with reset registers again.
        if (!isObserving) {
            locationServicesManager.registerObserver(locationServicesObserver)
            isObserving = true
        }
        updateScreen(0, initialNavigationDirection)
    }

    /**
     * For example, no paired devices, location needed, permission granted but location off gives
     * true; any paired device gives false.
     */
    override suspend fun canStart(): Boolean = !workflowService.hasPairedDevices
            && locationServicesManager.isNeeded()
            && (!isPermissionGranted() || !locationServicesManager.isEnabled())

    /**
     * Every permission listed for pairing must be granted; one missing one shows the permission
     * screen.
     */
    private fun isPermissionGranted() = PermissionUse.PAIR.permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Shows what is missing first; with nothing missing the step is done. */
    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        // The order shows one missing thing at a time: a denial first, then the permission
        // request, then location services.
        val screen = when {
            isPermissionDenied -> WorkflowScreen.LOCATION_ERROR
            !isPermissionGranted() -> WorkflowScreen.PAIRING_LOCATION_PERMISSION
            !locationServicesManager.isEnabled() -> WorkflowScreen.TURN_ON_LOCATION
            else -> null
        }
        if (screen != null) {
            screenController.showScreen(screen, delayInSeconds, navigationDirection)
        } else {
            // Unregisters before finishing so that a later location change can't call updateScreen
            // for a finished step.
            stopObserving()
            finish()
        }
    }

    override fun resetWorkflow() {
        isPermissionDenied = false
        stopObserving()
    }

    private fun stopObserving() {
        if (isObserving) {
            locationServicesManager.unregisterObserver(locationServicesObserver)
            isObserving = false
        }
    }

    fun onPermissionRequestResult(granted: Boolean) {
        permissionStateProvider.setPermissionState(PermissionUse.PAIR, granted)
        // A grant clears an earlier denial; with location already on, the next updateScreen ends
        // the step.
        isPermissionDenied = !granted
        updateScreen(0, NavigationDirection.FORWARD)
    }

    /** From the error screen: ask for the permission again. */
    fun onRetryButtonClick() {
        isPermissionDenied = false
        // With the flag cleared and the permission still missing, the permission screen shows
        // again.
        updateScreen(0, NavigationDirection.BACKWARDS)
    }

    /**
     * The screen stays as it is; the observer moves on once location is actually on.
     */
    fun onTurnOnLocationButtonClick() = locationServicesManager.enable()

    fun onPreviousButtonClick() {
        // Stops observing first so that a location change can't switch screens while the previous
        // workflow shows.
        stopObserving()
        showPreviousWorkflow()
    }
}
