/*
 * Implements DevicesManager by building both flows once, at construction, through the given
 * service manager's serviceStartingFlow, so every access returns the same Flow object rather than
 * creating a new one.
 */
package com.galvemex.mobileapps.application.devices

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.services.ServiceManager
import com.galvemex.mobilesdk.services.common.DeviceState

import kotlinx.coroutines.flow.Flow

class DevicesManagerDelegate(devicesServiceManager: ServiceManager<out DeviceProperties, out DeviceActions>) :
    DevicesManager {

    override val devices: Flow<Set<DeviceKey>> = devicesServiceManager.serviceStartingFlow { devices }
    override val deviceStates: Flow<Map<DeviceKey, DeviceState>> = devicesServiceManager.serviceStartingFlow { deviceStates }
}
