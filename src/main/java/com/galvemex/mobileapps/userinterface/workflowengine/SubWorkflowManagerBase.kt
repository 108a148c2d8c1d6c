/*
 * One step of a workflow (onboarding or standalone). The workflow that runs it calls start with
 * three callbacks: onFinish when the step is done, onPreviousWorkflowRequested when the user goes
 * back past its first screen, onSubWorkflowRequested when it needs another sub-workflow first. A
 * standalone run (started from elsewhere in the app) closes its screens through the screen
 * controller when it finishes.
 */
package com.galvemex.mobileapps.userinterface.workflowengine

import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable

abstract class SubWorkflowManagerBase(private val screenController: WorkflowScreenControllable) {
    private var onFinish: () -> Unit = {}
    private var onPreviousWorkflowRequested: () -> Unit = {}
    private var onSubWorkflowRequested: (SubWorkflowType, Boolean, NavigationDirection) -> Unit = { _, _, _ -> }
    private var isStandalone = false

    abstract fun start(
        reset: Boolean,
        onFinish: () -> Unit,
        onPreviousWorkflowRequested: () -> Unit,
        onSubWorkflowRequested: (subworkflow: SubWorkflowType, reset: Boolean, navigationDirection: NavigationDirection) -> Unit,
        initialNavigationDirection: NavigationDirection = NavigationDirection.FORWARD
    )

    /** Whether the step has anything to do now; a step that can't start is skipped. */
    abstract suspend fun canStart(): Boolean

    /** Shows the screen of the current state. */
    abstract fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection)

    /** Forgets the progress of an earlier run. */
    abstract fun resetWorkflow()

    protected fun setOnFinish(onFinish: () -> Unit) {
        this.onFinish = onFinish
    }

    protected fun setOnPreviousWorkflowRequested(onPreviousWorkflowRequested: () -> Unit) {
        this.onPreviousWorkflowRequested = onPreviousWorkflowRequested
    }

    protected fun setOnSubWorkflowRequested(onSubWorkflowRequested: (SubWorkflowType, Boolean, NavigationDirection) -> Unit) {
        this.onSubWorkflowRequested = onSubWorkflowRequested
    }

    protected fun setStandalone(isStandalone: Boolean) {
        this.isStandalone = isStandalone
    }

    protected fun finish() {
        if (isStandalone) {
            screenController.finishStandaloneWorkflow()
        }
        onFinish()
    }

    fun showPreviousWorkflow() = onPreviousWorkflowRequested()

    protected fun requestSubWorkflow(subWorkflow: SubWorkflowType, reset: Boolean, navigationDirection: NavigationDirection) =
        onSubWorkflowRequested(subWorkflow, reset, navigationDirection)
}
