/*
 * The onboarding step in which the user picks the app mode (classic or advanced). The app mode
 * screen stores the choice itself and then reports confirm (the step is done) or back.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode

import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppModeWorkflowManager @Inject constructor(
    private val screenController: WorkflowScreenControllable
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

    override suspend fun canStart(): Boolean = true

    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        screenController.showScreen(WorkflowScreen.APP_MODE, delayInSeconds, navigationDirection)
    }

    /** The choice is kept by the app mode manager, so the step has nothing of its own to clear. */
    override fun resetWorkflow() { }

    fun onNextButtonClick() = finish()

    fun onPreviousButtonClicked() = showPreviousWorkflow()
}
