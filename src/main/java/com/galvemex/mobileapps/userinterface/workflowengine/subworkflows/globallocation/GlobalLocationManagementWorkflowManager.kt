/*
 * Runs a one-screen sub-workflow that lets the user react when device location is off while the HD
 * finder is on. canStart gates it on four conditions read from the feature filter, the location
 * service, the HD finder manager and the onboarding configuration. start stores the callbacks,
 * optionally resets (a no-op here), and shows the global location management screen at once. From
 * that screen, disableStayConnectedFeature switches the HD finder off and onFinishCalled leaves
 * the workflow. These are separate calls, so disabling alone does not end the workflow.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.globallocation

import com.galvemex.hdfinder.api.HDFinderManager
import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures
import com.galvemex.mobileapps.userinterface.features.isFindMyHDsFeatureAvailable
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingConfiguration
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.GlobalLocationStateService
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GlobalLocationManagementWorkflowManager @Inject constructor(
    private val screenController: WorkflowScreenControllable,
    private val hdFinderManager: HDFinderManager,
    private val globalLocationStateService: GlobalLocationStateService,
    private val workflowService: WorkflowService,
    private val filterHDFeatures: FilterHDFeatures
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

    /**
     * This returns true only when all of the following hold: the feature is available, location is
     * off, the HD finder value is exactly true, and onboarding has paired devices. For example, a
     * null HD finder value makes != true hold, so the result is false and the screen is skipped.
     */
    override suspend fun canStart(): Boolean {
        // Skip if the feature is not available, the location status is enabled, stayConnected is disabled or onboarding is without a device
        return !(!isFindMyHDsFeatureAvailable(filterHDFeatures)
                || globalLocationStateService.isLocationEnabled()
                || hdFinderManager.isHDFinderEnabled().value != true
                || workflowService.onboardingConfiguration != OnboardingConfiguration.WITH_PAIRED_DEVICES)
    }

    /**
     * The screen is always shown at delay 0 from start; other callers may pass a different delay.
     */
    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        screenController.showScreen(
            WorkflowScreen.GLOBAL_LOCATION_MANAGEMENT,
            delayInSeconds,
            navigationDirection
        )
    }

    /**
     * There is no step state, so reset has no effect.
     */
    override fun resetWorkflow() { }

    /**
     * Turns Stay connected off by disabling the HD finder.
     */
    fun disableStayConnectedFeature() {
        // This does not call finish, so the screen stays until onFinishCalled is also called.
        hdFinderManager.setHDFinderEnabled(false)
    }

    /**
     * Finishes the workflow without changing the Stay connected state.
     */
    fun onFinishCalled() {
        finish()
    }
}
