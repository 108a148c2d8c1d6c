/*
 * The base of the services that work on a device set: it takes the devices from the connection
 * state provider and turns the provider's connection changes into onConnected and onDisconnected.
 * On each connect a service brings its feature values up to date.
 */
package com.galvemex.logandevicesupport.services.internal

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateProvider

internal abstract class LDSServiceImpl(private val deviceConnectionStateProvider: DeviceConnectionStateProvider) {

    init {
        deviceConnectionStateProvider.addListener { device, state ->
            when (state) {
                DeviceConnectionState.CONNECTED -> onConnected(device)
                DeviceConnectionState.DISCONNECTED -> onDisconnected(device)
            }
        }
    }

    fun getDevices(): List<LDSDevice> = deviceConnectionStateProvider.devices

    open fun onConnected(device: LDSDevice) {
        updateFeatureValuesOnConnected(device)
    }

    open fun onDisconnected(device: LDSDevice) {}

    abstract fun updateFeatureValuesOnConnected(device: LDSDevice)
}
