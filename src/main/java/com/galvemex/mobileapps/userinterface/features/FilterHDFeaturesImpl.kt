/*
 * Publishes two feature flags that are true when any known device matches a product code in
 * HDIdentifier, or when a bypass switch is on. The devices flow from MonitoringManager and the
 * bypass StateFlow are combined into a single flow that both feature properties return. The bypass
 * value only changes through setFilterBypassEnabled, and every value is logged.
 */
package com.galvemex.mobileapps.userinterface.features

import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.platformabstraction.PlatformLogger

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

@Singleton
class FilterHDFeaturesImpl @Inject constructor(
    monitoringManager: MonitoringManager,
    private val platformLogger: PlatformLogger
) : FilterHDFeatures {

    private val bypass = MutableStateFlow(value = false)
    private val isFilterBypassEnabled: StateFlow<Boolean> = bypass.asStateFlow()

    // Emits null while no device is known
    private val isUPrinceOrNewerDevicePaired = monitoringManager.devices.map { devices ->
        devices.takeIf { it.isNotEmpty() }?.any { deviceKey ->
            with(HDIdentifier) {
                // with brings the HDIdentifier extension functions into scope for deviceKey.
                deviceKey.isUPrince() || deviceKey.isUAmy()
            }
        }
    }

    /**
     * With bypass true the result is true, whatever the devices are. With bypass false it is the
     * device result, which may be null when the list is empty.
     */
    private val uPrinceOrNewerFeaturesAvailable = combine(
        isUPrinceOrNewerDevicePaired,
        isFilterBypassEnabled()
    ) { isDeviceAvailable, isBypassEnabled ->
        when (isBypassEnabled) {
            true -> true
            else -> isDeviceAvailable
        }
    }

    init {
        // Runs once per instance because the class is a singleton.
        logFilterBypass()
    }

    override fun isFilterBypassEnabled(): StateFlow<Boolean> {
        return isFilterBypassEnabled
    }

    override fun setFilterBypassEnabled(enabled: Boolean) {
        bypass.value = enabled
    }

    /**
     * Logs the state of the bypass.
     */
    private fun logFilterBypass() {
        // A StateFlow emits its current value first, so the starting false is logged before any
        // later change. The collection never ends.
        GlobalScope.launch {
            isFilterBypassEnabled().collect { isEnabled ->
                platformLogger.info("FilterHDFeatures", "Filter bypass enabled: $isEnabled")
            }
        }
    }

    /**
     * Both features come from the same combined flow, so they are always equal.
     */
    override val isFindMyHDsFeatureAvailable: Flow<Boolean?>
        get() = uPrinceOrNewerFeaturesAvailable

    override val isStayConnectedFeatureAvailable: Flow<Boolean?>
        get() = uPrinceOrNewerFeaturesAvailable
}
