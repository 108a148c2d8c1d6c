/*
 * The first step of onboarding: the welcome screen, shown once per onboarding run; going on from it
 * ends the step. That it was seen is kept in the key-value store, so a later start skips it.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.welcome

import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WelcomeWorkflowManager @Inject constructor(
    private val screenController: WorkflowScreenControllable,
    private val keyValueStore: KeyValueStore
) : SubWorkflowManagerBase(screenController) {

    private var isWelcomeShown
        get() = keyValueStore.retrieveBool(IS_WELCOME_SHOWN, false)
        set(value) = keyValueStore.storeBool(IS_WELCOME_SHOWN, value)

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

    override suspend fun canStart(): Boolean = !isWelcomeShown

    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        screenController.showScreen(WorkflowScreen.WELCOME, delayInSeconds, navigationDirection)
    }

    override fun resetWorkflow() {
        isWelcomeShown = false
    }

    /** The welcome screen's button: the step is done. */
    fun onNextButtonClick() {
        isWelcomeShown = true
        finish()
    }

    private companion object {
        const val IS_WELCOME_SHOWN = "isWelcomeShown"
    }
}
