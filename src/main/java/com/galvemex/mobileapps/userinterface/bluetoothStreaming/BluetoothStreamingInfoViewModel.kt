/*
 * Exposes the Bluetooth streaming features as a StateFlow and forwards the info screen's button
 * clicks to the streaming workflow manager. It requests no permissions and has no observers to
 * manage.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming

import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothStreaming.BluetoothStreamingWorkflowManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@Singleton
internal class BluetoothStreamingInfoViewModel @Inject constructor(
    private val workflowManager: BluetoothStreamingWorkflowManager,
    configurationManager: ConfigurationManager,
) : NavigationViewModelBase(), EmptyPermissionProvider {
    /**
     * Eagerly starts collecting as soon as this object is created and holds null until the first
     * features value arrives. The fragment shows the waiting screen while the value is null.
     */
    val bluetoothStreamingFeatures: StateFlow<BluetoothStreamingFeatures?> =
        getBluetoothStreamingFeatures(configurationManager).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * Nothing to register, because the features flow is kept live by stateIn rather than by
     * observers.
     */
    override fun registerObservers() {}

    override fun unregisterObservers() {}

    /**
     * Forwards the click to the workflow manager's onSeeInstructionClicked.
     */
    fun onSeeInstructionsClicked() {
        workflowManager.onSeeInstructionClicked()
    }

    fun onLaterClicked() {
        workflowManager.onLaterClicked()
    }
}
