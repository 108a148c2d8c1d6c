/*
 * The onboarding step that asks for the location permission that finding lost hearing devices
 * needs. It runs only where that feature is available and the permission is missing. A grant is
 * published to the permission states (the screen then shows its granted page, whose next button
 * ends the step) and turns the finder on; a denial turns the finder off and ends the step.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.backgroundlocationworkflow

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.galvemex.hdfinder.api.HDFinderManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures
import com.galvemex.mobileapps.userinterface.features.isFindMyHDsFeatureAvailable
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationWorkflowManager @Inject constructor(
    private val screenController: WorkflowScreenControllable,
    private val context: Context,
    private val hdFinderManager: HDFinderManager,
    private val filterHDFeatures: FilterHDFeatures,
    private val permissionStateProvider: PermissionStateProvider
) : SubWorkflowManagerBase(screenController) {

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
        updateScreen(0, initialNavigationDirection)
    }

    override suspend fun canStart(): Boolean =
        isFindMyHDsFeatureAvailable(filterHDFeatures) && !isLocationPermissionGranted()

    private fun isLocationPermissionGranted() = PermissionUse.STANDARD_LOCATION.permissions.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        screenController.showScreen(WorkflowScreen.LOCATION_PERMISSION, delayInSeconds, navigationDirection)
    }

    override fun resetWorkflow() { }

    fun onPermissionRequestResult(granted: Boolean) {
        permissionStateProvider.setPermissionState(PermissionUse.STANDARD_LOCATION, granted)
        hdFinderManager.setHDFinderEnabled(granted)
        if (!granted) {
            finish()
        }
    }

    fun onNextButtonClicked() = finish()

    fun onPreviousButtonClick() = showPreviousWorkflow()
}
