/*
 * Backs the Bluetooth streaming settings screen. A toggle logs each user change to analytics and
 * writes the new pairing state through the configuration manager. A feature flow is collected
 * eagerly. Startup waits until that flow reports Bluetooth classic as available, then seeds the
 * toggle from the first successful pairing configuration value.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ToggleStateImpl
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.configuration.bluetoothclassicpairingconfiguration.BluetoothClassicPairingActivationState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@Singleton
class BluetoothStreamingViewModel @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val analyticsLogger: AnalyticsLogger,
    activityManager: ActivityManager,
    connectionService: ConnectionService,
) : SharedSettingsViewModel(connectionService) {

    /**
     * Runs on each user change. The analytics event is logged first, then setBluetoothStreaming is
     * called inside configurationManager.whileStarted.
     */
    val bluetoothStreamingToggle = ToggleStateImpl(
        viewModelScope,
        R.string.button_bluetooth_streaming_title,
        null,
    ) { isActive ->
        logBluetoothStreamingToggle(isActive)
        configurationManager.whileStarted {
            setBluetoothStreaming(isActive)
        }
    }

    /**
     * Eager sharing starts collection at construction, so the init coroutine sees every emission.
     * The value stays null until the first features value arrives.
     */
    val bluetoothStreamingFeatures: StateFlow<BluetoothStreamingFeatures?> = getBluetoothStreamingFeatures(configurationManager)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    init {
        // Because a StateFlow never completes, firstOrNull suspends until a matching value arrives
        // or viewModelScope is cancelled. Until then the toggle stays uninitialized.
        viewModelScope.launch {
            // Wait until Bluetooth classic is available before initializing the toggle
            val isGattConnected = bluetoothStreamingFeatures.firstOrNull { features ->
                features?.bluetoothClassicAvailable == true
            }
            if (isGattConnected != null) {
                initToggleState()
            }
        }
    }

    private suspend fun initToggleState() {
        // Loading and failed results are dropped and the first success is taken. Only ACTIVE maps
        // to true; any other activation state seeds the toggle as off.
        val isBluetoothStreamingActive = configurationManager.bluetoothClassicPairingConfigurationValue
            .mapNotNull {
                (it as? AsyncResult.Success)?.result
            }
            .first() == BluetoothClassicPairingActivationState.ACTIVE

        bluetoothStreamingToggle.initialize(isBluetoothStreamingActive)
    }

    private fun logBluetoothStreamingToggle(isActive: Boolean) {
        // The event is chosen by the new toggle state and logged with no extra parameters.
        analyticsLogger.logEvent(
            if (isActive) Event.bluetoothStreamingEnabled else Event.bluetoothStreamingDisabled, null)
    }

    fun onSeeInstructionsClicked() {
        emitEvent(BluetoothStreamingInstructionsFragment.createNavigationEvent(false))
    }
}
