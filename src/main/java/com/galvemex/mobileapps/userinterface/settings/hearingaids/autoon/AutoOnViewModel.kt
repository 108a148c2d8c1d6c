/*
 * Drives the auto-on screen: whether the devices switch on by themselves when taken out of the
 * charger. The screen shows the value the devices hold, as the configuration service reads it (off
 * while it can't be read). The switch can be used while the configuration service reports
 * the feature available. A change is written to the devices through the configuration manager; the
 * shown value follows only once the write succeeded, and a failed write is told to the user.
 * Losing a side opens the no-connection screen through the shared settings base.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon

import android.util.Log
import android.widget.Toast
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.util.stateInWhileSubscribed
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.FeatureState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

class AutoOnViewModel @Inject constructor(
    private val activityManager: ActivityManager,
    private val configurationManager: ConfigurationManager,
    connectionService: ConnectionService,
) : SharedSettingsViewModel(connectionService) {

    /** The auto-on value the devices hold. */
    val isAutoOnEnabled: StateFlow<Boolean> = configurationManager
        .autoOnState
        .map { (it as? AsyncResult.Success)?.result == true }
        .stateInWhileSubscribed(viewModelScope, false)

    /** True while the devices can execute the auto-on setting. */
    val canExecuteAutoOn: StateFlow<Boolean> = configurationManager
        .autoOnFeatureState
        .map { it == FeatureState.Available }
        .stateInWhileSubscribed(viewModelScope, false)

    /** Writes the new auto-on value; a change made while the feature is unavailable is dropped. */
    fun onAutoOnEnabledChanged(checked: Boolean) {
        if (!canExecuteAutoOn.value) return
        viewModelScope.launch {
            try {
                configurationManager.whileStarted { setAutoOn(checked) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("AutoOnViewModel", "Failed to set auto on", e)
                activityManager.currentActivity?.let {
                    Toast.makeText(it, R.string.auto_on_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /** Leaves the screen. */
    fun onClose() = emitEvent(NavigationEvent.GoBack)
}
