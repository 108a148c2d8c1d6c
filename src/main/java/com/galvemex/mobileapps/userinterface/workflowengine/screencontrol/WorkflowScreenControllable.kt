/*
 * Shows workflow screens: showScreen after a delay in seconds (0: at once), coming from the given
 * direction; fromScratch opens the remote control as a new start of the app. navigateBack leaves
 * the current screen; finishStandaloneWorkflow closes the screens of a workflow run on its own.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.screencontrol

interface WorkflowScreenControllable {
    fun showScreen(
        screen: WorkflowScreen,
        delayInSeconds: Int,
        navigationDirection: NavigationDirection,
        fromScratch: Boolean = false
    )

    fun navigateBack()

    fun finishStandaloneWorkflow()
}
