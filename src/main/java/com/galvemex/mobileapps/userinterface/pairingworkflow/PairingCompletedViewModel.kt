/*
 * Backs the pairing-completed screen: start triggers an asynchronous connection, and when the view
 * reports that its animation has finished, the view model schedules two background logging events
 * before telling the workflow manager to move on. It holds no observers, so register and
 * unregister do nothing.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import javax.inject.Inject

class PairingCompletedViewModel @Inject constructor(
    private val connectionService: ConnectionService,
    private val pairingWorkflowManager: PairingWorkflowManager,
    private val backgroundServiceManager: BackgroundServiceManager
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {

    override fun start() {
        super.start()

        connectionService.connectAsync()
    }

    override fun registerObservers() {
        // No observer needed
    }

    override fun unregisterObservers() {
        // No observer needed
    }

    fun onAnimationFinished() {
        // Both events are scheduled before the workflow advances, so they are in place whatever
        // screen follows.
        backgroundServiceManager.scheduleHealthDataLoggingNotTriggeredEvent()
        backgroundServiceManager.scheduleMonitoringDataLoggingNotTriggeredEvent()

        pairingWorkflowManager.onConnectedScreenFinished()
    }
}
