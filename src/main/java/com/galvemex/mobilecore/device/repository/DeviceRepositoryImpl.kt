/*
 * The paired devices of the newer Bluetooth stack, by serial number. Saving a device builds its
 * Device over the phone's Bluetooth device at its address; saving it again with the same address
 * updates the descriptor of the Device already held.
 */
package com.galvemex.mobilecore.device.repository

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDeviceProvider
import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDevice
import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDeviceDescriptor
import com.galvemex.mobilecore.device.ApiAccessManager
import com.galvemex.mobilecore.device.ApiAccessManagerLogger
import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.connection.DeviceConnection
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import com.galvemex.mobilecore.device.fragmentation.FragmentationAccess
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** No Bluetooth device is known at the address */
class UnknownBluetoothDeviceError(address: String) : Exception("No Bluetooth device at $address")

/**
 * One instance for the whole app, so every caller shares one map of devices.
 */
@Singleton
class DeviceRepositoryImpl @Inject constructor(
    private val bluetoothDevices: GalvemexBluetoothDeviceProvider,
    masterJob: Job,
    @Named("IoDispatcher") ioDispatcher: CoroutineDispatcher,
) {
    /**
     * A child of masterJob: cancelling masterJob stops every connection's work, while the
     * supervisor keeps one failing child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob(masterJob) + ioDispatcher)
    /**
     * Holds the Device together with the same descriptor flow that was handed to it, so a later
     * save can push a new descriptor into the live Device.
     */
    private val devices = mutableMapOf<SerialNumber, Pair<Device, MutableStateFlow<StorableDeviceDescriptor>>>()
    /**
     * Serializes saves, so two concurrent saves of one serial number do not both build a Device.
     */
    private val mutex = Mutex()

    suspend fun saveDevice(storableDevice: StorableDevice): Result<Device> = mutex.withLock {
        val serialNumber = storableDevice.deviceDescriptor.serialNumber
        // Reused only when the stored Device has the same Bluetooth address. With a different
        // address, a new Device is built and replaces the map entry.
        devices[serialNumber]?.takeIf { it.first.bluetoothAddress == storableDevice.bluetoothAddress }?.let { (device, descriptor) ->
            descriptor.value = storableDevice.deviceDescriptor
            // Returns out of the inline withLock, which still releases the mutex.
            return Result.success(device)
        }
        // An unknown address fails and leaves the map unchanged.
        val bluetoothDevice = bluetoothDevices.getDevice(storableDevice.bluetoothAddress)
            ?: return Result.failure(UnknownBluetoothDeviceError(storableDevice.bluetoothAddress))
        val descriptor = MutableStateFlow(storableDevice.deviceDescriptor)
        val connection = DeviceConnection(bluetoothDevice, scope)
        val device = Device(
            storableDevice.bluetoothAddress, descriptor, connection,
            FragmentationAccess(connection, ApiAccessManager(ApiAccessManagerLogger(serialNumber))),
        )
        // Replaces any earlier entry for this serial number.
        devices[serialNumber] = device to descriptor
        Result.success(device)
    }
}
