/*
 * Runs a one-screen sub-workflow for the Stay connected choice. start stores the three callbacks,
 * calls resetWorkflow only when asked, shows the connection management screen with no delay, and
 * then sets Stay connected enabled. canStart offers the workflow only while the stored choice is
 * still null and the feature is available. onClickContinue ends it through the base class finish.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.connection

import com.galvemex.mobileapps.userinterface.features.FilterHDFeatures
import com.galvemex.mobileapps.userinterface.features.isStayConnectedFeatureAvailable
import com.galvemex.mobileapps.userinterface.settings.connection.StayConnectedState
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionManagementWorkflowManager @Inject constructor(
    private val screenController: WorkflowScreenControllable,
    private val stayConnectedState: StayConnectedState,
    private val filterHDFeatures: FilterHDFeatures
) : SubWorkflowManagerBase(screenController) {

    /**
     * The callbacks are stored before the screen appears, so they are in place by the time the
     * user can act on it.
     */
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
        // This runs on every start, with or without reset, right after the screen is requested.
        stayConnectedState.setStayConnectedEnabled(true)
    }

    override suspend fun canStart(): Boolean {
        // Only offered while the Stay connected choice has not been made yet
        return stayConnectedState.isStayConnectedEnabled().value == null
                && isStayConnectedFeatureAvailable(filterHDFeatures)
    }

    /**
     * The delay and direction are passed straight through; start always passes a delay of 0.
     */
    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        screenController.showScreen(
            WorkflowScreen.CONNECTION_MANAGEMENT,
            delayInSeconds,
            navigationDirection
        )
    }

    /**
     * No per-step state is kept here, so a reset has nothing to clear.
     */
    override fun resetWorkflow() { }

    fun onClickContinue() {
        finish()
    }
}
