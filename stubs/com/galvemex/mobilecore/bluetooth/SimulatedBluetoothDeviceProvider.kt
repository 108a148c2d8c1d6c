/*
 * Stand-in for the phone's Bluetooth stack as the newer device stack asks it for a device by
 * address: the simulated hearing devices' BLE links (one link object per device and provider).
 */
package com.galvemex.mobilecore.bluetooth

import com.galvemex.mobilecore.SimulatedHearingDevices
import kotlinx.coroutines.CoroutineScope

class SimulatedBluetoothDeviceProvider(private val scope: CoroutineScope) : GalvemexBluetoothDeviceProvider {
    private val links = HashMap<String, SimulatedBluetoothDevice>()

    override fun getDevice(bluetoothAddress: String): GalvemexBluetoothDevice? = synchronized(links) {
        SimulatedHearingDevices.byAddress(bluetoothAddress)?.let { device ->
            links.getOrPut(bluetoothAddress) { SimulatedBluetoothDevice(device, scope) }
        }
    }
}
