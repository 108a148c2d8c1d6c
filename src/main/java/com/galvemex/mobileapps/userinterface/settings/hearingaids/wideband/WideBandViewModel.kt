/*
 * Drives the hearing aid wideband bottom sheet by turning three configuration manager sources into
 * boolean StateFlows in viewModelScope, each starting at false, plus a toggle that writes the
 * adaptive bandwidth setting. isWideBandEnabled is true only for a successful result equal to
 * ENABLED, so loading or error results read as off. scifEnabled is the negation of the HFP feature
 * flow. Closing emits a go-back event through the shared settings base.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband

import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.util.stateInWhileSubscribed
import com.galvemex.mobileapps.userinterface.bluetoothStreaming.getHFPFeature
import com.galvemex.mobileapps.userinterface.common.utility.launchCatching
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.configuration.hfpwideband.HfpWideBandState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * ViewModel for hearing aid's wideband bottom sheet.
 */
class WideBandViewModel @Inject constructor(
    private val configurationManager: ConfigurationManager,
    connectionService: ConnectionService
) : SharedSettingsViewModel(connectionService) {

    /** Flow providing the SCIF state, which is the inverse of the HFP feature flow */
    val scifEnabled: StateFlow<Boolean> = configurationManager
        .getHFPFeature()
        .map { !it }
        .stateInWhileSubscribed(viewModelScope, false)

    /** Flow providing the status of the adaptive bandwidth feature */
    val isWideBandEnabled: StateFlow<Boolean> = configurationManager
        .adaptiveBandwidthState
        .map { it is AsyncResult.Success && it.result == HfpWideBandState.ENABLED }
        .stateInWhileSubscribed(viewModelScope, false)

    /** Flow providing whether the feature state is available */
    val canExecuteWideBand: StateFlow<Boolean> = configurationManager
        .adaptiveBandwidthFeatureState
        .map { it == FeatureState.Available }
        .stateInWhileSubscribed(viewModelScope, false)

    /** Enable / disable the wide band feature */
    fun onWideBandEnabledChanged(checked: Boolean) {
        // Reads the current value of canExecuteWideBand, so a toggle made while it still holds its
        // initial false is dropped, not queued.
        if (canExecuteWideBand.value) {
            // The write runs as a coroutine in viewModelScope, so the method returns at once and
            // the new state appears later through isWideBandEnabled.
            viewModelScope.launchCatching {
                // setAdaptiveBandwidth is called inside the whileStarted block on
                // configurationManager, with the requested checked value.
                configurationManager.whileStarted {
                    setAdaptiveBandwidth(checked)
                }
            }
        }
    }

    /**
     * Handle bottom sheet closing event
     */
    fun onCloseBottomSheet() = emitEvent(NavigationEvent.GoBack)
}
