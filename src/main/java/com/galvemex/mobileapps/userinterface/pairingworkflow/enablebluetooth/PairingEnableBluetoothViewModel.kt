/*
 * Backs the screen that asks for Bluetooth to be switched on (pairing needs it). Switching it on
 * is the system's request (the fragment starts it); the Bluetooth workflow ends by itself as soon
 * as the adapter is on. Back leaves for the workflow that asked; "without devices" continues in
 * demo mode. The app needs the Bluetooth connect permission to switch it on, asked for when the
 * screen starts.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.enablebluetooth

import android.content.Context
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDemoModeStarter
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow.BluetoothAdapterWorkflowManager
import javax.inject.Inject

class PairingEnableBluetoothViewModel @Inject constructor(
    private val bluetoothAdapterWorkflowManager: BluetoothAdapterWorkflowManager,
    demoService: DemoService,
    @Suppress("unused") private val context: Context,
    onboardingWorkflowManagerBase: OnboardingWorkflowManagerBase,
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {

    private val demoModeStarter = PairingDemoModeStarter(demoService, onboardingWorkflowManagerBase)

    override fun registerObservers() {}

    override fun unregisterObservers() {}

    fun onPreviousButtonClicked() {
        bluetoothAdapterWorkflowManager.onPreviousButtonClick()
    }

    fun onWithoutDevicesClicked() {
        demoModeStarter.startDemoMode()
    }

    /** The back key does what Back does. */
    override fun backPressed(): Boolean {
        onPreviousButtonClicked()
        return true
    }
}
