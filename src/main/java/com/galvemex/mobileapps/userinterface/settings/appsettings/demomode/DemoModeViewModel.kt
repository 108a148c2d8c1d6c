/*
 * Exposes the demo-mode switch state to the UI through two StateFlows, and only the DemoService
 * observer callback writes them. The base class lifecycle hooks register and unregister that
 * single observer instance, so the flows track the service only between those calls. Switching on
 * asks the service directly. Switching off navigates to the exit destination and does not call the
 * service.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.demomode

import androidx.navigation.findNavController

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DemoModeViewModel(private val demoService: DemoService, private val activityManager: ActivityManager) :
    PermissionViewModelBase(), BluetoothConnectRequestProvider {
    private val _checkedDemoMode = MutableStateFlow<Boolean>(false)
    val checkedDemoMode: StateFlow<Boolean> = _checkedDemoMode

    private val _canExecuteSetDemoIsEnabled = MutableStateFlow(true)
    val canExecuteSetDemoIsEnabled: StateFlow<Boolean> = _canExecuteSetDemoIsEnabled

    /**
     * A null isEnabled shows as off and uses canEnable. For example, isEnabled true with
     * canDisable false leaves the switch checked but not clickable.
     */
    private var demoServiceObserver = DemoServiceObserver { isEnabled, canExecute ->
        _checkedDemoMode.value = isEnabled ?: false
        _canExecuteSetDemoIsEnabled.value = if (isEnabled == true) {
            canExecute?.canDisable ?: false
        } else {
            canExecute?.canEnable ?: false
        }
    }


    /**
     * Neither branch writes _checkedDemoMode, so the displayed state changes only when the
     * observer reports back.
     */
    fun onDemoModeSwitchClicked(checked: Boolean) {
        if (checked) {
            demoService.setIsEnabledAsync(true)
        } else {
            val activity = activityManager.currentActivity!!
            if (activity.isValid()) {
                val navController = activity.findNavController(R.id.nav_host_fragment)
                navController.navigate(R.id.navigation_demo_mode_exit)
            }
        }
    }

    override fun registerObservers() {
        demoService.registerObserverAsync(demoServiceObserver)
    }

    override fun unregisterObservers() {
        demoService.unregisterObserverAsync(demoServiceObserver)
    }
}
