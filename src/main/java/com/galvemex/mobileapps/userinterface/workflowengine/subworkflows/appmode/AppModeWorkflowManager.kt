/*
 * The onboarding step in which the user picks the app mode (classic or advanced). The app mode
 * screen stores the choice itself and then reports confirm (the step is done) or back. The step has
 * something to do while no mode is stored, or when onboarding runs again (its screen then shows the
 * stored choice).
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode

import com.galvemex.mobileapps.userinterface.appmode.AppMode
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppModeWorkflowManager @Inject constructor(
    private val screenController: WorkflowScreenControllable,
    private val appModeManager: AppModeManager
) : SubWorkflowManagerBase(screenController) {

    private var isAskedAgain = false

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

    override suspend fun canStart(): Boolean = isAskedAgain || appModeManager.getAppMode() == AppMode.NOT_SPECIFIED

    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        screenController.showScreen(WorkflowScreen.APP_MODE, delayInSeconds, navigationDirection)
    }

    /** The choice is kept by the app mode manager: onboarding run again asks for it again. */
    override fun resetWorkflow() {
        isAskedAgain = true
    }

    fun onNextButtonClick() {
        isAskedAgain = false
        finish()
    }

    fun onPreviousButtonClicked() = showPreviousWorkflow()
}
