/*
 * Stand-in for the two Bluetooth hearing devices (a left and a right one of a binaural pair). Each
 * holds what a real device keeps: its advertised descriptor, its bond, its link, its device
 * objects, files, memory, boot selection and notification registrations. The stand-in core
 * (MCBridge) and the stand-in BLE link (bluetooth/SimulatedBluetoothDevice) read and change them;
 * tests put them out of range, make them forget their pairing, or reset them to how they leave the
 * fitting.
 */
package com.galvemex.mobilecore

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.generated.BootCycleId
import com.galvemex.communicationtypes.generated.BootCycleIdDeviceObject
import com.galvemex.communicationtypes.generated.ConfigTransactionState
import com.galvemex.communicationtypes.generated.ConfigTransactionStateDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.PersistentAccessIdState
import com.galvemex.communicationtypes.generated.PersistentAccessIdStateDeviceObject
import com.galvemex.communicationtypes.generated.VolatileAccessIdState
import com.galvemex.communicationtypes.generated.VolatileAccessIdStateDeviceObject
import com.galvemex.communicationtypes.semantictypes.UnixTime
import com.galvemex.communicationtypes.generated.TimeSinceReboot
import com.galvemex.communicationtypes.generated.TimeSinceRebootDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingBaseline
import com.galvemex.communicationtypes.generated.UsageLoggingBaselineDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingGhostAutomatVoiceDetection
import com.galvemex.communicationtypes.generated.UsageLoggingGhostAutomatVoiceDetectionDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingTotalUsageTime
import com.galvemex.communicationtypes.generated.UsageLoggingTotalUsageTimeDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingUsageTime
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.services.configuration.internal.ConfigurationServiceImpl
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringServiceImpl
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlObjects
import java.nio.ByteBuffer
import kotlin.math.log10
import kotlin.math.roundToInt

class SimulatedHearingDevice(val address: String, var advertised: MCDiscoveredDevice) {
    /** Reachable over the air */
    var inRange = true

    /** Metres from the phone */
    var distance = 1.0

    /** The link's signal strength in dBm: -59 at 1 m, 20 dB weaker for each tenfold distance */
    val rssi get() = (-59 - 20 * log10(distance)).roundToInt()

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

    /**
     * Memory as the device's own protocols see it. The non-volatile memory comes formatted: an
     * erased file allocation table at 0 with FILE_COUNT empty files laid out in the files
     * partition, FILE_SPACE bytes apart; their content, padding and CRC are still erased.
     */
    val nvm = UByteArray(NVM_SIZE) { 0xFFu }
    val ram = UByteArray(RAM_SIZE)

    /** Object ids the device notifies changes of, as its own protocols subscribed them */
    val samSubscriptions = HashSet<Int>()

    init {
        // The state objects a device always holds: boot cycle, config transaction and access ids
        listOf(
            BootCycleIdDeviceObject(BootCycleId(1)), ConfigTransactionStateDeviceObject(ConfigTransactionState(1)),
            VolatileAccessIdStateDeviceObject(VolatileAccessIdState(1)), PersistentAccessIdStateDeviceObject(PersistentAccessIdState(1)),
        ).forEach { objects[it.id.objectId.toShort()] = it.serialize().toByteArray() }
        for (id in 1..FILE_COUNT) {
            val address = FILES_ADDRESS + (id - 1) * FILE_SPACE
            intArrayOf(address, 0).forEachIndexed { field, value ->
                for (i in 0 until 4) nvm[FAT_ADDRESS + id * 8 + field * 4 + i] = (value shr (8 * i)).toUByte()
            }
        }
    }

    companion object {
        const val NVM_SIZE = 0x8000
        const val RAM_SIZE = 0x1000
        const val FAT_ADDRESS = 0
        const val FAT_SIZE = 0x100
        const val FILES_ADDRESS = 0x1000
        const val FILES_SIZE = 0x4000
        const val FILE_COUNT = 4
        const val FILE_SPACE = 0x400
    }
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

    /** The hearing system id and fitting id (seconds) that the fitting leaves in both devices */
    const val HEARING_SYSTEM = "HS-2000001"
    const val FITTING = 946771200L

    /** As they leave the fitting: both in range, pairable, unpaired, each holding the fitted hearing system */
    fun reset() {
        left = SimulatedHearingDevice("00:1B:66:00:00:01", advertised("HD-L", "2000001", "2000002", 0))
        right = SimulatedHearingDevice("00:1B:66:00:00:02", advertised("HD-R", "2000002", "2000001", 1))
        fit(left, battery = 90)
        fit(right, battery = 85)
    }

    /**
     * The same hearing system and fitting id on both sides, three programs with the first active, the volume as fitted,
     * not muted; the usage logging started at the fitting, nothing counted yet (its usage time table a row per
     * program); booted an hour ago; charged to [battery] percent
     */
    private fun fit(device: SimulatedHearingDevice, battery: Int) = with(RemoteControlObjects) {
        val programs = listOf(FittedProgramType.AUTO, FittedProgramType.SPEECH_IN_NOISE, FittedProgramType.MUSIC)
        device.objects[ConfigurationServiceImpl.HEARING_SYSTEM_ID.toShort()] = HEARING_SYSTEM.toByteArray()
        device.objects[FITTING_ID.toShort()] = ByteBuffer.allocate(8).putLong(FITTING).array()
        device.objects[PROGRAMS.toShort()] =
            encodePrograms(programs.mapIndexed { id, type -> RemoteControlObjects.ProgramEntry(id, ProgramType.Fitted(type), null) })
        device.objects[ACTIVE_PROGRAM.toShort()] = byteArrayOf(0)
        device.objects[VOLUME.toShort()] = encodeRanged(RemoteControlObjects.RangedValue(0.0, Range(-1.0, 1.0)))
        device.objects[MUTE.toShort()] = encodeFlag(false)
        device.objects[MonitoringServiceImpl.BATTERY_LEVEL.toShort()] = byteArrayOf(battery.toByte())
        programs.indices.forEach { row ->
            device.arrayElements[DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE.objectId.toShort() to row] = UsageLoggingUsageTime(0).serialize(ByteOrder.LITTLE_ENDIAN).toByteArray()
        }
        listOf(
            UsageLoggingBaselineDeviceObject(UsageLoggingBaseline(UnixTime(FITTING), 0)),
            UsageLoggingTotalUsageTimeDeviceObject(UsageLoggingTotalUsageTime(0)),
            TimeSinceRebootDeviceObject(TimeSinceReboot(3600)),
            UsageLoggingGhostAutomatVoiceDetectionDeviceObject(UsageLoggingGhostAutomatVoiceDetection.deserializeFrom(Array(VOICE_DETECTION_SIZE) { 0 })),
        ).forEach { device.objects[it.id.objectId.toShort()] = it.serialize().toByteArray() }
    }

    /** Bytes of the voice detection object: 26 counters of 4 bytes */
    private const val VOICE_DETECTION_SIZE = 104

    fun byAddress(address: String) = all.firstOrNull { it.address == address }

    fun bySerialNumber(serialNumber: String) = all.firstOrNull { it.advertised.serialNumber == serialNumber }

    /** Farthest a device's link reaches, in metres */
    const val RANGE = 10.0

    /** The device is carried to [metres] from the phone: its signal weakens, and past RANGE it goes out of range */
    fun moveTo(device: SimulatedHearingDevice, metres: Double) {
        device.distance = metres
        if (metres > RANGE) goOutOfRange(device)
    }

    /** The device leaves: an open link drops as remote terminated, discovery loses it */
    fun goOutOfRange(device: SimulatedHearingDevice) {
        device.inRange = false
        bridge?.onOutOfRange(device)
    }

    private fun advertised(name: String, serialNumber: String, contraSerialNumber: String, side: Int) = MCDiscoveredDevice(
        bluetoothName = name, serialNumber = serialNumber, mainBrand = 2, privateLabel = 0, deviceLabel = "Sim",
        deviceOptions = 0, productId = "067-6540;1.0", updateState = 1, fittingSide = side,
        contraSerialNumber = contraSerialNumber, binauralGroupId = null, samMajorVersion = 1, samMinorVersion = 0,
        fittingType = 1, distributor = 0, hearingSystemType = 0, crosIdentification = 0
    )
}
