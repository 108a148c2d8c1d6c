/*
 * Self fitting: availability of the signal level and device configuration features, and the
 * acoustic mute, signal level and gesture/factory-state actions, run while the service is started.
 */
package com.galvemex.mobileapps.application.selffitting

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.devices.DeviceActions
import com.galvemex.mobileapps.application.devices.DeviceProperties
import com.galvemex.mobileapps.application.devices.DevicesManager
import com.galvemex.mobileapps.application.devices.DevicesManagerDelegate
import com.galvemex.mobileapps.application.services.ServiceManager
import com.galvemex.mobileapps.application.services.StartedService
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.selffitting.aassignallevel.AasSignalLevel
import kotlinx.coroutines.flow.Flow

/**
 * Signal level state is kept per paired device, while the device config state is one value for all
 * devices.
 */
interface SelfFittingProperties : DeviceProperties {
    val aasSignalLevelFeatureState: Flow<Map<PairedDevice, FeatureState>>
    val otcDeviceConfigFeatureState: Flow<FeatureState>
}

interface SelfFittingActions : DeviceActions {
    suspend fun setAcousticMute(deviceKey: DeviceKey, enabled: Boolean)
    /**
     * Reads the level of a single paired device; callers with two devices call it once for each.
     */
    suspend fun getAasSignalLevel(device: PairedDevice): AasSignalLevel
    suspend fun readOtcFactoryState(): Boolean
    suspend fun enableGestures()
    suspend fun disableGestures()
    suspend fun enableFactoryState()
}

/**
 * The started service serves as its own properties and its own actions, so properties and actions
 * return this same object.
 */
interface StartedSelfFittingService :
    SelfFittingProperties,
    SelfFittingActions,
    StartedService<SelfFittingProperties, SelfFittingActions> {
    override val properties: SelfFittingProperties
        get() = this
    override val actions: SelfFittingActions
        get() = this
}

/**
 * Exposes only the two feature states as properties. Every action must go through whileStarted.
 */
interface SelfFittingManager : DevicesManager {
    val aasSignalLevelFeatureState: Flow<Map<PairedDevice, FeatureState>>
    val otcDeviceConfigFeatureState: Flow<FeatureState>

    suspend fun <T> whileStarted(performActions: suspend SelfFittingActions.() -> T): T
}

/**
 * Device listing is handed to DevicesManagerDelegate over the same service manager, so devices and
 * features come from one service.
 */
class SelfFittingManagerImpl(
    private val serviceManager: ServiceManager<SelfFittingProperties, SelfFittingActions>,
) : SelfFittingManager, DevicesManager by DevicesManagerDelegate(serviceManager) {
    /**
     * Built once when the manager is created. Collecting either flow keeps the service started for
     * as long as the collection runs, and the lambda reads the property from the started service.
     */
    override val aasSignalLevelFeatureState = serviceManager.serviceStartingFlow { aasSignalLevelFeatureState }
    override val otcDeviceConfigFeatureState = serviceManager.serviceStartingFlow { otcDeviceConfigFeatureState }

    /**
     * Forwards the block unchanged and returns its result, which keeps the service started only
     * while the block runs.
     */
    override suspend fun <T> whileStarted(performActions: suspend SelfFittingActions.() -> T) = serviceManager.whileStarted(performActions)
}
