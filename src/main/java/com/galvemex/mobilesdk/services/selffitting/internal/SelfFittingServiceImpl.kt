/*
 * The self fitting service over the devices' objects: ACOUSTIC_MUTE is a flag per device,
 * AAS_SIGNAL_LEVEL the measured level in dB as a 32-bit float (big endian), OTC_DEVICE_CONFIG one
 * byte of flags for the system (GESTURES_ENABLED, FACTORY_STATE). Which device has which object is
 * read when it connects; the level and the flags are read afresh when asked for.
 */
package com.galvemex.mobilesdk.services.selffitting.internal

import com.galvemex.mobilecore.Device
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.MutableObservable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.FeatureStateNotAvailabilityReason
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.DeviceServiceBase
import com.galvemex.mobilesdk.services.selffitting.SelfFittingService
import com.galvemex.mobilesdk.services.selffitting.aassignallevel.AasSignalLevel
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

/**
 * Serves self fitting by reading and writing device objects through the base class. When a device
 * connects, each of the three objects is read once, and the ones that read successfully count as
 * supported for that device. Refresh then rebuilds both feature states from those sets and the
 * running devices. It runs again when the device states change or a device goes. Each request
 * first checks its target through target or devicesWithConfig, which throw an SMException with an
 * InvalidRequest reason before the device is touched.
 */
internal class SelfFittingServiceImpl(pairedDevices: Set<PairedDevice>) :
    DeviceServiceBase(pairedDevices, "SelfFitting"), SelfFittingService {
    /** The objects each running device has */
    private val supported = ConcurrentHashMap<PairedDevice, Set<Int>>()

    override val acousticMuteFeature = AcousticMute()
    override val aasSignalLevelFeature = AasSignalLevelReader()
    override val otcDeviceConfigFeature = OtcDeviceConfig()

    init {
        // This is registered after the three features are built, so their states exist whenever
        // refresh runs.
        deviceStates.register { refresh() }
    }

    override fun onDeviceConnected(device: PairedDevice, core: Device) {
        // A successful read is the only test of support: a read that fails for any reason leaves
        // that object out until the device connects again.
        supported[device] = listOf(ACOUSTIC_MUTE, AAS_SIGNAL_LEVEL, OTC_DEVICE_CONFIG).filter { readObject(core, it) is AsyncResult.Success }.toSet()
        refresh()
    }

    override fun onDeviceGone(device: PairedDevice) {
        supported.remove(device)
        refresh()
    }

    private fun refresh() {
        val running = runningDevices.map { it.first }
        // Example: left is running with only OTC_DEVICE_CONFIG and right is paired but not
        // running. The AAS state is then left NotSupported and right NOT_CONNECTED, and the OTC
        // state is Available.
        aasSignalLevelFeature.state.value = devices.value.associateWith { device ->
            when {
                device !in running -> NOT_CONNECTED
                supported[device]?.contains(AAS_SIGNAL_LEVEL) == true -> FeatureState.Available
                else -> FeatureState.NotSupported
            }
        }
        otcDeviceConfigFeature.state.value = when {
            running.isEmpty() -> NOT_CONNECTED
            // One running device with the configuration is enough for Available.
            running.any { supported[it]?.contains(OTC_DEVICE_CONFIG) == true } -> FeatureState.Available
            else -> FeatureState.NotSupported
        }
    }

    /** The device's core if it runs and has the object */
    private fun target(device: PairedDevice, id: Int): Device {
        // Unavailable is checked before Unsupported, so a stopped device, whose entry was removed,
        // is reported as unavailable rather than unsupported; a running device with no entry
        // counts as unsupported.
        val core = runningDevices.firstOrNull { it.first == device }?.second ?: throw error(InvalidRequestReason.Unavailable())
        if (supported[device]?.contains(id) != true) throw error(InvalidRequestReason.Unsupported())
        return core
    }

    private fun read(core: Device, id: Int): ByteArray = when (val result = readObject(core, id)) {
        is AsyncResult.Success -> result.result
        is AsyncResult.Failure -> throw SMException(result.error)
    }

    inner class AcousticMute : SelfFittingService.AcousticMuteFeature {
        override fun set(device: PairedDevice, enabled: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit) = request(completion) {
            // Called only for its checks; the write goes to the paired device, not to the core
            // that target returns.
            target(device, ACOUSTIC_MUTE)
            writeObject(device, ACOUSTIC_MUTE, byteArrayOf(if (enabled) 1 else 0))
        }
    }

    inner class AasSignalLevelReader : SelfFittingService.AasSignalLevelFeature {
        override val state = MutableObservable<Map<PairedDevice, FeatureState>>(emptyMap())

        override fun read(device: PairedDevice, completion: (AsyncResult<AasSignalLevel, SMError>) -> Unit) = request(completion) {
            // The four bytes are read big endian, so 0x42 0x20 0x00 0x00 gives 40.0 dB.
            AasSignalLevel(ByteBuffer.wrap(read(target(device, AAS_SIGNAL_LEVEL), AAS_SIGNAL_LEVEL)).float.toDouble())
        }
    }

    inner class OtcDeviceConfig : SelfFittingService.OtcDeviceConfigFeature {
        override val state = MutableObservable<FeatureState>(NOT_CONNECTED)

        private fun devicesWithConfig(): List<Pair<PairedDevice, Device>> {
            val running = runningDevices.ifEmpty { throw error(InvalidRequestReason.Unavailable()) }
            // Throws Unavailable when nothing runs and Unsupported when no running device has the
            // configuration, so callers always get a non-empty list.
            return running.filter { supported[it.first]?.contains(OTC_DEVICE_CONFIG) == true }.ifEmpty { throw error(InvalidRequestReason.Unsupported()) }
        }

        /** Sets or clears the flag on every device that has the configuration */
        private fun setFlag(flag: Int, on: Boolean) = devicesWithConfig().forEach { (device, core) ->
            val flags = read(core, OTC_DEVICE_CONFIG)[0].toInt()
            // Read-modify-write keeps the other bits: flags 0x03 with gestures disabled become
            // 0x02. A failed read throws and leaves the devices after it unchanged.
            writeObject(device, OTC_DEVICE_CONFIG, byteArrayOf((if (on) flags or flag else flags and flag.inv()).toByte()))
        }

        override fun readOTCFactoryState(completion: (AsyncResult<Boolean, SMError>) -> Unit) = request(completion) {
            // Only the first device with the configuration is asked; and binds tighter than !=, so
            // a byte of 0x02 gives true.
            read(devicesWithConfig().first().second, OTC_DEVICE_CONFIG)[0].toInt() and FACTORY_STATE != 0
        }

        override fun enableGestures(completion: (AsyncResult<Unit, SMError>) -> Unit) = request(completion) { setFlag(GESTURES_ENABLED, true) }

        override fun disableGestures(completion: (AsyncResult<Unit, SMError>) -> Unit) = request(completion) { setFlag(GESTURES_ENABLED, false) }

        override fun enableFactoryState(completion: (AsyncResult<Unit, SMError>) -> Unit) = request(completion) { setFlag(FACTORY_STATE, true) }
    }

    internal companion object {
        const val ACOUSTIC_MUTE = 0x0540
        const val AAS_SIGNAL_LEVEL = 0x0541
        const val OTC_DEVICE_CONFIG = 0x0542
        /**
         * Bit masks within the single OTC_DEVICE_CONFIG byte.
         */
        const val GESTURES_ENABLED = 0x01
        const val FACTORY_STATE = 0x02

        val NOT_CONNECTED = FeatureState.NotAvailable(FeatureStateNotAvailabilityReason.NotConnected)

        fun error(reason: InvalidRequestReason) = SMException(SMError.InvalidRequest(reason))
    }
}
