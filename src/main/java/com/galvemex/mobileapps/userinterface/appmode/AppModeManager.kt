/*
 * Persists the user's chosen app mode in a key-value store as the enum ordinal, and publishes it
 * through a state flow that is seeded from storage at construction. Construction also starts a
 * coroutine that passes every emitted mode to a UserPropertyCollector. That collector is given
 * this manager, so it can reach the analytics logger and the mode-to-string mapping.
 */
package com.galvemex.mobileapps.userinterface.appmode

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AppModeManager(
    private val keyValueStore: KeyValueStore,
    internal val analyticsLogger: AnalyticsLogger
) {
    private val appMode = "appMode"
    /**
     * Initialisers run top to bottom, so the storage key above is already set when this reads
     * storage.
     */
    private val _appModeStateFlow = MutableStateFlow(getAppMode())
    val appModeStateFlow: StateFlow<AppMode> = _appModeStateFlow.asStateFlow()

    init {
        maintainUserProperty()
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun maintainUserProperty() {
        // A StateFlow replays its current value, so the collector receives the startup mode at
        // once. The collection is tied to GlobalScope rather than to this object.
        GlobalScope.launch {
            appModeStateFlow.collect(
                UserPropertyCollector(this@AppModeManager)
            )
        }
    }

    internal fun getUserPropertyValue(mode: AppMode): String? {
        return when (mode) {
            AppMode.ADVANCED -> "advanced"
            AppMode.CLASSIC -> "classic"
            AppMode.NOT_SPECIFIED -> null
        }
    }

    fun saveIsAdvancedAppMode(isAdvancedMode: Boolean) {
        val mode = if (isAdvancedMode) AppMode.ADVANCED else AppMode.CLASSIC
        // The mode is stored as its ordinal, so reordering the AppMode entries would change the
        // meaning of values already saved.
        keyValueStore.storeDouble(appMode, mode.ordinal.toDouble())
        _appModeStateFlow.value = mode
    }

    fun getAppMode(): AppMode {
        // A missing key falls back to NOT_SPECIFIED's ordinal, so a fresh install reads as
        // NOT_SPECIFIED.
        val valueFromStorage = keyValueStore.retrieveDouble(
            appMode,
            AppMode.NOT_SPECIFIED.ordinal.toDouble()
        ).toInt()
        return AppMode.entries[valueFromStorage]
    }
}
