/*
 * Connects one tap adjustment to the configuration layer for a single device side. At construction
 * it starts resolving the side's device key in the background and gets the matching adjustment
 * from the provider, which then supplies the title, option labels and a flow of the selected
 * index. Clicks become option writes run inside the configuration manager's whileStarted block,
 * and any exception is logged instead of rethrown.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment

import android.util.Log
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider.TapAdjustment
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider.TapAdjustmentProvider
import com.galvemex.mobilesdk.common.Side
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for the tap control adjustment of one adjustment type and side
 */
class TapControlAdjustmentViewModel @AssistedInject constructor(
    private val configurationManager: ConfigurationManager,
    pairingManager: PairingManager,
    activityManager: ActivityManager,
    connectionService: ConnectionService,
    tapAdjustmentProvider: TapAdjustmentProvider,
    @Assisted currentAdjustment: TapControlAdjustmentType,
    @Assisted currentSide: Side
) : SharedSettingsViewModel(connectionService) {
    @AssistedFactory
    interface Factory {
        fun create(type: TapControlAdjustmentType, side: Side): TapControlAdjustmentViewModel
    }

    /**
     * The key is handed over as a Deferred started in viewModelScope, so construction does not
     * wait for pairing; the adjustment awaits the key only when it reads or writes.
     */
    private val tapAdjustment: TapAdjustment =
        tapAdjustmentProvider.provideTapAdjustment(
            viewModelScope.async { pairingManager.getDeviceKey(currentSide) },
            currentAdjustment
        )

    /**
     * -1 means no option is selected until the first value arrives, and the upstream flow is
     * collected only while the UI is subscribed.
     */
    val selectedOptionIndexFlow: StateFlow<Int> = tapAdjustment.selectedOptionIndexFlow(configurationManager).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = -1
    )

    val titleId: Int = tapAdjustment.titleId
    val optionsIds: List<Int> = tapAdjustment.optionIds

    fun onOptionClick(optionIndex: Int) {
        viewModelScope.launch {
            try {
                configurationManager.whileStarted {
                    // The whileStarted receiver is passed on as the ConfigurationActions that the
                    // adjustment uses for its write.
                    tapAdjustment.selectOption(optionIndex, this)
                }
            } catch (e: Exception) {
                Log.e("TapControlAdjustmentViewModel", "Error while setting tap adjustment", e)
            }
        }
    }
}
