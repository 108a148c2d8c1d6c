/*
 * Adapts the SDK DeviceService to DeviceProperties by turning its observable device collection and
 * device states into Flows keyed by DeviceKey.
 */
package com.galvemex.mobileapps.application.devices

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.util.asDeviceKeyFlow
import com.galvemex.mobileapps.application.util.asFlow
import com.galvemex.mobileapps.application.util.deviceKey
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.DeviceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DeviceServiceDelegate(
    deviceService: DeviceService
) : DeviceProperties {

    /**
     * Each emitted collection is rebuilt as a Set of DeviceKey, so equal keys collapse into one
     * entry.
     */
    override val devices: Flow<Set<DeviceKey>> = deviceService.devices.asFlow().map { devices -> devices.map { it.deviceKey() }.toSet() }
    override val deviceStates: Flow<Map<DeviceKey, DeviceState>> = deviceService.deviceStates.asDeviceKeyFlow()
}
