/*
 * The onboarding step in which the user picks the app mode (classic or advanced). The app mode
 * screen stores the choice itself and then reports confirm (the step is done) or back. The step has
 * something to do while no mode is stored, or when onboarding runs again (its screen then shows the
 * stored choice). That it is asked again is kept in the key-value store, so a later start asks too.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode

import com.galvemex.mobileapps.userinterface.appmode.AppMode
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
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
    private val appModeManager: AppModeManager,
    private val keyValueStore: KeyValueStore
) : SubWorkflowManagerBase(screenController) {

    private var isAskedAgain
        get() = keyValueStore.retrieveBool(IS_APP_MODE_ASKED_AGAIN, false)
        set(value) = keyValueStore.storeBool(IS_APP_MODE_ASKED_AGAIN, value)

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

    private companion object {
        const val IS_APP_MODE_ASKED_AGAIN = "isAppModeAskedAgain"
    }
}
