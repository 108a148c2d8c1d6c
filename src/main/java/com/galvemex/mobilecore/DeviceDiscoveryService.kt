package com.galvemex.mobilecore

interface DeviceDiscoveryService {
    val isDiscoveryRunning: Boolean

    /** Only devices whose Bluetooth name is listed are reported; an empty list reports all */
    fun setDiscoveryBluetoothNameWhitelist(discoveryBluetoothNameWhitelist: ArrayList<String>)

    fun start(listener: DiscoveredDeviceListener)

    fun stop()

    /** True when the two devices are the two sides of one binaural system */
    fun isBinauralSystem(resultA: DiscoveredDevice, resultB: DiscoveredDevice): Boolean

    fun registerObserver(observer: DiscoveryStateObserver)
    fun unregisterObserver(observer: DiscoveryStateObserver)

    interface DiscoveredDeviceListener {
        fun onDeviceDiscovered(device: DiscoveredDevice)
        fun onDeviceDisappeared(device: DiscoveredDevice)
        fun onDeviceButtonPressed(device: DiscoveredDevice)
    }

    interface DiscoveryStateObserver {
        fun onDiscoveryStateChanged(isRunning: Boolean)
        fun onDiscoveryFailed(reason: DiscoveryFailedReason)
    }
}
