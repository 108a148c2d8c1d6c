/*
 * The onboarding step right after pairing that tells the user about streaming over Bluetooth: the
 * info screen leads to the instructions or, with "later", ends the step; the instructions screen
 * ends it when the user is done. It runs only once pairing has just finished.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothStreaming

import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BluetoothStreamingWorkflowManager @Inject constructor(
    private val screenController: WorkflowScreenControllable,
    private val pairingWorkflowManager: PairingWorkflowManager
) : SubWorkflowManagerBase(screenController) {

    private var isShowingInstructions = false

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

    override suspend fun canStart(): Boolean = pairingWorkflowManager.isFinished

    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        val screen = if (isShowingInstructions) WorkflowScreen.BLUETOOTH_STREAMING_INSTRUCTIONS else WorkflowScreen.BLUETOOTH_STREAMING
        screenController.showScreen(screen, delayInSeconds, navigationDirection)
    }

    override fun resetWorkflow() {
        isShowingInstructions = false
    }

    fun onSeeInstructionClicked() {
        isShowingInstructions = true
        updateScreen(0, NavigationDirection.FORWARD)
    }

    fun onLaterClicked() = finish()

    /** The instructions screen's button: the user has read them. */
    fun onDoneClicked() {
        isShowingInstructions = false
        finish()
    }
}
