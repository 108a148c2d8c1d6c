/*
 * Backs the Bluetooth streaming instructions: the steps for pairing the hearing devices in the
 * phone's Bluetooth settings, which depend on the devices' streaming features. Done ends the
 * onboarding streaming step through the workflow manager, or, opened from the settings, goes back.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming

import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothStreaming.BluetoothStreamingWorkflowManager
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class BluetoothStreamingInstructionsViewModel @Inject constructor(
    configurationManager: ConfigurationManager,
    private val workflowManager: BluetoothStreamingWorkflowManager,
) : NavigationViewModelBase(), EmptyPermissionProvider {

    /** Null until the features are known; the instructions then show the matching steps. */
    val bluetoothStreamingFeatures: StateFlow<BluetoothStreamingFeatures?> =
        getBluetoothStreamingFeatures(configurationManager).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    override fun registerObservers() {}

    override fun unregisterObservers() {}

    fun onDoneClicked(isOnboarding: Boolean) {
        if (isOnboarding) {
            workflowManager.onDoneClicked()
        } else {
            emitEvent(NavigationEvent.GoBack)
        }
    }
}
