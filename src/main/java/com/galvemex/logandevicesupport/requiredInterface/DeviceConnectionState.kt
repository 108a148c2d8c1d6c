/*
 * The connection state of each device, as the host app reports it to a service.
 */
package com.galvemex.logandevicesupport.requiredInterface

import com.galvemex.logandevicesupport.device.LDSDevice

enum class DeviceConnectionState { CONNECTED, DISCONNECTED }

interface DeviceConnectionStateProvider {
    /** The devices a service works on: one, or a left and right pair. */
    val devices: List<LDSDevice>

    /** Called on each later change of a device's connection state. */
    fun addListener(listener: (LDSDevice, DeviceConnectionState) -> Unit)
}
