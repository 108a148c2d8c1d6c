/*
 * Device properties of demo mode: the devices of the data set, each in the state the data set
 * gives it.
 */
package com.galvemex.mobileapps.application.demo

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.devices.DeviceProperties
import com.galvemex.mobilesdk.services.common.DeviceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DemoDeviceServiceDelegate(demoModeInfo: DemoModeInfo) : DeviceProperties {
    override val devices: Flow<Set<DeviceKey>> = flowOf(demoModeInfo.devices.map { it.deviceKey }.toSet())
    override val deviceStates: Flow<Map<DeviceKey, DeviceState>> = flowOf(demoModeInfo.devicesMappedTo { deviceState })
}
