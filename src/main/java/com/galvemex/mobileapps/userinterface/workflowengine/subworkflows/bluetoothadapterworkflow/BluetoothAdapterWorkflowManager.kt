/*
 * The sub-workflow that asks the user to switch Bluetooth on (pairing requests it when Bluetooth
 * is off). It shows the enable-Bluetooth screen and ends by itself as soon as the adapter reports
 * that it is on; back leaves it for the workflow that asked for it.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow

import com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.BluetoothAdapterService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BluetoothAdapterWorkflowManager @Inject constructor(
    private val screenController: WorkflowScreenControllable,
    bluetoothAdapterServiceAsync: BluetoothAdapterWorkflowServiceAsync
) : SubWorkflowManagerBase(screenController) {

    private val bluetoothAdapterService = BluetoothAdapterService(bluetoothAdapterServiceAsync)
    private var isObserving = false

    /** Kept as one instance so that the observer unregistered is the one registered. */
    private val onStateChanged: (Boolean) -> Unit = { enabled ->
        if (enabled && isObserving) {
            stopObserving()
            finish()
        }
    }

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
        if (!isObserving) {
            isObserving = true
            bluetoothAdapterService.registerObserver(onStateChanged)
        }
        updateScreen(0, initialNavigationDirection)
    }

    override suspend fun canStart(): Boolean = bluetoothAdapterService.enabledState == false

    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        screenController.showScreen(WorkflowScreen.ENABLE_BLUETOOTH_ADAPTER, delayInSeconds, navigationDirection)
    }

    override fun resetWorkflow() = stopObserving()

    private fun stopObserving() {
        if (isObserving) {
            isObserving = false
            bluetoothAdapterService.unregisterObserver(onStateChanged)
        }
    }

    fun onPreviousButtonClick() {
        stopObserving()
        showPreviousWorkflow()
    }
}
