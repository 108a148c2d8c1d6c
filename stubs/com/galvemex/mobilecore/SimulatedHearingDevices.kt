/*
 * Stand-in for the two Bluetooth hearing devices (a left and a right one of a binaural pair) that
 * the native core talks to. Each holds what a real device keeps: its advertised descriptor, its
 * bond, its link, its device objects, files, memory, boot selection and notification
 * registrations. MCBridge reads and changes them; tests put them out of range, make them forget
 * their pairing, or reset them.
 */
package com.galvemex.mobilecore

class SimulatedHearingDevice(val address: String, var advertised: MCDiscoveredDevice) {
    /** Reachable over the air */
    var inRange = true

    /** Accepts a new bond */
    var pairable = true

    /** Holds a bond with the phone */
    var paired = false

    /** Set while a link is up: the observer of that link */
    var link: MCConnectionObserver? = null
    var connectionMode: MCConnectionMode? = null

    val objects = HashMap<Short, ByteArray>()
    val arrayElements = HashMap<Pair<Short, Int>, ByteArray>()
    val files = HashMap<String, ByteArray>()
    /** Partial writes collect here until the content matches the announced checksum */
    val incomingFiles = HashMap<String, ByteArray>()
    val memory = HashMap<Int, ByteArray>()
    var bootSelection = ByteArray(0)
    val notifiers = mutableListOf<Pair<Set<Short>, MCObjectNotifierObserver>>()
}

object SimulatedHearingDevices {
    lateinit var left: SimulatedHearingDevice
        private set
    lateinit var right: SimulatedHearingDevice
        private set

    val all get() = listOf(left, right)

    /** The core currently running, told when a device drops its link or leaves */
    @Volatile
    internal var bridge: MCBridge? = null

    init {
        reset()
    }

    /** Factory state: both in range, pairable, unpaired, empty */
    fun reset() {
        left = SimulatedHearingDevice("00:1B:66:00:00:01", advertised("HD-L", "2000001", "2000002", 0))
        right = SimulatedHearingDevice("00:1B:66:00:00:02", advertised("HD-R", "2000002", "2000001", 1))
    }

    fun byAddress(address: String) = all.firstOrNull { it.address == address }

    fun bySerialNumber(serialNumber: String) = all.firstOrNull { it.advertised.serialNumber == serialNumber }

    /** The device leaves: an open link drops as remote terminated, discovery loses it */
    fun goOutOfRange(device: SimulatedHearingDevice) {
        device.inRange = false
        bridge?.onOutOfRange(device)
    }

    private fun advertised(name: String, serialNumber: String, contraSerialNumber: String, side: Int) = MCDiscoveredDevice(
        bluetoothName = name, serialNumber = serialNumber, mainBrand = 1, privateLabel = 0, deviceLabel = "Sim",
        deviceOptions = 0, productId = "SimProduct;1.0", updateState = 1, fittingSide = side,
        contraSerialNumber = contraSerialNumber, binauralGroupId = null, samMajorVersion = 1, samMinorVersion = 0,
        fittingType = 1, distributor = 0, hearingSystemType = 0, crosIdentification = 0
    )
}
