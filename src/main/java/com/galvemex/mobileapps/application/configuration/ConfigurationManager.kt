/*
 * The configuration service for the screens: its properties as flows that keep the service
 * started while collected, and its actions run while it is started.
 */
package com.galvemex.mobileapps.application.configuration

import com.galvemex.mobileapps.application.devices.DevicesManager
import com.galvemex.mobileapps.application.devices.DevicesManagerDelegate
import com.galvemex.mobileapps.application.services.ServiceManager

/**
 * Joins the configuration properties with device management, so a screen needs this one type;
 * actions are reached through whileStarted.
 */
interface ConfigurationManager : ConfigurationProperties, DevicesManager {
    /**
     * Runs the block with ConfigurationActions as its receiver and returns the block's result,
     * generic in T so a caller can read values back.
     */
    suspend fun <T> whileStarted(performActions: suspend ConfigurationActions.() -> T): T
}

/**
 * Device management comes from a DevicesManagerDelegate built on the same serviceManager, so
 * devices and configuration share one service.
 */
class ConfigurationManagerImpl(
    private val serviceManager: ServiceManager<ConfigurationProperties, ConfigurationActions>,
) : ConfigurationManager, DevicesManager by DevicesManagerDelegate(serviceManager) {
    /**
     * Each lambda runs with ConfigurationProperties as receiver and picks the flow of the same
     * name, so each property here mirrors its namesake on the started service.
     */
    override val autoOnFeatureState = serviceManager.serviceStartingFlow { autoOnFeatureState }
    override val autoOnState = serviceManager.serviceStartingFlow { autoOnState }
    override val adaptiveBandwidthFeatureState = serviceManager.serviceStartingFlow { adaptiveBandwidthFeatureState }
    override val adaptiveBandwidthState = serviceManager.serviceStartingFlow { adaptiveBandwidthState }
    override val doubleTapActionFeatureStates = serviceManager.serviceStartingFlow { doubleTapActionFeatureStates }
    override val doubleTapActionStates = serviceManager.serviceStartingFlow { doubleTapActionStates }
    override val tapSensitivityFeatureStates = serviceManager.serviceStartingFlow { tapSensitivityFeatureStates }
    override val tapSensitivityStates = serviceManager.serviceStartingFlow { tapSensitivityStates }
    override val streamingAvailabilityState = serviceManager.serviceStartingFlow { streamingAvailabilityState }
    override val isStreamingEnabled = serviceManager.serviceStartingFlow { isStreamingEnabled }
    override val bluetoothClassicPairingConfigurationValue =
        serviceManager.serviceStartingFlow { bluetoothClassicPairingConfigurationValue }

    /**
     * Passes straight to serviceManager; this class adds no steps of its own.
     */
    override suspend fun <T> whileStarted(performActions: suspend ConfigurationActions.() -> T) =
        serviceManager.whileStarted(performActions)
}
