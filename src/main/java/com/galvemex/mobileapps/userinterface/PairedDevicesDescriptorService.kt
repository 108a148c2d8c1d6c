/*
 * The devices' descriptors as the paired devices of the application layer give them: for each, its
 * Bluetooth name, side, hardware type and firmware version. Observers get the current list when
 * they register and each new one after.
 */
package com.galvemex.mobileapps.userinterface

import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.audiologicalcore.Side
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PairedDevicesDescriptorService(private val pairingManager: PairingManager) : DeviceDescriptorService() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val observers = ConcurrentHashMap<DeviceDescriptorServiceObserver, Job>()

    override fun registerObserverAsync(observer: DeviceDescriptorServiceObserver) {
        observers[observer] = scope.launch {
            pairingManager.pairedDevices.collect { devices ->
                observer.onStateChanged(
                    ArrayList(devices.map { DeviceInformation(it.bluetoothName, Side.valueOf(it.side.name), it.productId.hardwareType, it.productId.firmwareVersion) })
                )
            }
        }
    }

    override fun unregisterObserverAsync(observer: DeviceDescriptorServiceObserver) {
        observers.remove(observer)?.cancel()
    }
}
