/*
 * Small helpers shared by the services.
 */
package com.galvemex.logandevicesupport

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.requiredInterface.DeviceIo

fun getDeviceIoInstance(): DeviceIo = deviceIoInstance

fun getConnectedDevices(states: Map<LDSDevice, DeviceConnectionState>): List<LDSDevice> =
    states.filterValues { it == DeviceConnectionState.CONNECTED }.keys.toList()

/** The log tag of an object: its class's simple name. */
fun getTAG(owner: Any): String = owner::class.java.simpleName
