/*
 * The configuration service over the devices' objects. Each setting is one byte: a flag (0/1) or
 * the ordinal of its choice; the identifiers are text. The boot time is the device's
 * TIME_SINCE_REBOOT taken from the phone's clock, written as UNIX_TIME_OF_BOOT. The settings are
 * read into a cache when a device connects, and written to the cache once the device confirmed.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.TimeSinceReboot
import com.galvemex.communicationtypes.generated.UnixTimeOfBoot
import com.galvemex.communicationtypes.semantictypes.UnixTime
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
import com.galvemex.mobilesdk.services.configuration.ConfigurationService
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.bluetoothclassicpairingavailability.BluetoothClassicPairingState
import com.galvemex.mobilesdk.services.configuration.bluetoothclassicpairingconfiguration.BluetoothClassicPairingActivationState
import com.galvemex.mobilesdk.services.configuration.hfpavailability.HfpAvailabilityState
import com.galvemex.mobilesdk.services.configuration.hfpwideband.HfpWideBandState
import java.util.concurrent.ConcurrentHashMap

/**
 * now gives the phone's clock in milliseconds, and updateTimestamp divides it by 1000 to get
 * seconds. Every set and read below goes through request, so its device I/O runs on the service's
 * single thread and its completion is called there.
 */
internal class ConfigurationServiceImpl(pairedDevices: Set<PairedDevice>, private val now: () -> Long = System::currentTimeMillis) :
    DeviceServiceBase(pairedDevices, "Configuration"), ConfigurationService {
    /**
     * Per device, the CACHED ids that answered at connect, mapped to their bytes. An id missing
     * from a device's map is how refresh and targets tell NotSupported. refresh reads this map
     * from whichever thread changed a device state, while connects and writes change it on the
     * service's thread.
     */
    private val cache = ConcurrentHashMap<PairedDevice, Map<Int, ByteArray>>()

    /** The core's and the service's threads refresh at once: one at a time, so a refresh from older values can't come last */
    private val refreshing = Any()

    /**
     * These initial values show no device connected; refresh replaces them on the first device
     * state change.
     */
    override val autoOnFeatureState = MutableObservable<FeatureState>(NOT_CONNECTED)
    override val autoOnState = MutableObservable<AsyncResult<Boolean, SMError>>(UNAVAILABLE)
    override val streamingAvailabilityState = MutableObservable<FeatureState>(NOT_CONNECTED)
    override val isStreamingEnabled = MutableObservable(false)
    override val adaptiveBandwidthFeatureState = MutableObservable<FeatureState>(NOT_CONNECTED)
    override val adaptiveBandwidthState = MutableObservable<AsyncResult<HfpWideBandState, SMError>>(UNAVAILABLE)
    override val acceptEndCallOrAcceptStreamFeatureState = MutableObservable<FeatureState>(NOT_CONNECTED)
    override val acceptEndCallOrAcceptStreamState = MutableObservable<AsyncResult<AcceptEndCallOrAcceptStreamState, SMError>>(UNAVAILABLE)
    override val bluetoothClassicPairingConfigurationValue =
        MutableObservable<AsyncResult<BluetoothClassicPairingActivationState, SMError>>(UNAVAILABLE)
    /**
     * The per-device maps start empty; refresh gives the feature-state maps one entry per paired
     * device, and the value maps one entry per running device that has a value.
     */
    override val doubleTapActionFeatureStates = MutableObservable<Map<PairedDevice, FeatureState>>(emptyMap())
    override val doubleTapActionStates = MutableObservable<Map<PairedDevice, DoubleTapAction>>(emptyMap())
    override val tapSensitivityFeatureStates = MutableObservable<Map<PairedDevice, FeatureState>>(emptyMap())
    override val tapSensitivityStates = MutableObservable<Map<PairedDevice, TapSensitivity>>(emptyMap())

    init {
        // Every device state change recomputes all observables, whether it comes from the core's
        // thread or from a release, so a device that goes STOPPED turns its settings NotConnected
        // at once.
        deviceStates.register { refresh() }
    }

    override fun onDeviceConnected(device: PairedDevice, core: Device) {
        // Reads each CACHED object in turn. An id whose read failed for any reason, Unsupported or
        // a communication failure, is left out and so counts as NotSupported. While this runs the
        // device is already among runningDevices, so this refresh shows its values although its
        // state is still STARTING.
        cache[device] = CACHED.mapNotNull { id -> (readObject(core, id) as? AsyncResult.Success)?.let { id to it.result } }.toMap()
        refresh()
    }

    override fun onDeviceGone(device: PairedDevice) {
        // Drops the device's values so that the refresh recomputes from the remaining running
        // devices only.
        cache.remove(device)
        refresh()
    }

    /**
     * Recomputes every observable from the running devices and the cache alone, with no device
     * I/O, so any thread may call it.
     */
    private fun refresh() = synchronized(refreshing) {
        // runningDevices keeps the order of the paired set, so "first" below means first in that
        // order.
        val running = runningDevices.map { it.first }
        val cache = HashMap(cache) // a copy; toMap() checks the size first and fails if a device goes meanwhile
        // Example: two devices run and only the first has AUTO_ON cached, which gives Available;
        // with no device running it gives NotAvailable(NotConnected).
        fun systemState(id: Int): FeatureState = when {
            running.isEmpty() -> NOT_CONNECTED
            running.any { cache[it]?.containsKey(id) == true } -> FeatureState.Available
            else -> FeatureState.NotSupported
        }
        // This takes the value of the first running device that has the object; other devices may
        // hold a different value, and that value is not shown.
        fun systemValue(id: Int): ByteArray? = running.firstNotNullOfOrNull { cache[it]?.get(id) }
        // Only the first byte is decoded. With devices running but no value, none of them has the
        // object, so the result is Unsupported, which matches systemState's NotSupported.
        fun <T> systemResult(id: Int, decode: (Byte) -> T): AsyncResult<T, SMError> = when (val bytes = systemValue(id)) {
            null -> if (running.isEmpty()) UNAVAILABLE else AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported()))
            else -> AsyncResult.Success(decode(bytes[0]))
        }
        // This covers every paired device, running or not, so the map has one entry for each
        // device in devices.
        fun deviceStates(id: Int) = devices.value.associateWith { device ->
            when {
                device !in running -> NOT_CONNECTED
                cache[device]?.containsKey(id) == true -> FeatureState.Available
                else -> FeatureState.NotSupported
            }
        }
        // Only running devices that have the object get an entry; a missing key means that no
        // value is known.
        fun <T> deviceValues(id: Int, decode: (Byte) -> T) =
            running.mapNotNull { device -> cache[device]?.get(id)?.let { device to decode(it[0]) } }.toMap()

        autoOnFeatureState.value = systemState(AUTO_ON)
        // Any nonzero byte means on.
        autoOnState.value = systemResult(AUTO_ON) { it != 0.toByte() }
        streamingAvailabilityState.value = systemState(BLUETOOTH_STREAMING)
        // When nothing is known this falls back to false, where the other settings report a
        // failure.
        isStreamingEnabled.value = systemValue(BLUETOOTH_STREAMING)?.let { it[0] != 0.toByte() } ?: false
        adaptiveBandwidthFeatureState.value = systemState(ADAPTIVE_BANDWIDTH)
        adaptiveBandwidthState.value = systemResult(ADAPTIVE_BANDWIDTH) { if (it != 0.toByte()) HfpWideBandState.ENABLED else HfpWideBandState.DISABLED }
        acceptEndCallOrAcceptStreamFeatureState.value = systemState(ACCEPT_END_CALL_OR_ACCEPT_STREAM)
        acceptEndCallOrAcceptStreamState.value = systemResult(ACCEPT_END_CALL_OR_ACCEPT_STREAM) {
            if (it != 0.toByte()) AcceptEndCallOrAcceptStreamState.ENABLED else AcceptEndCallOrAcceptStreamState.DISABLED
        }
        bluetoothClassicPairingConfigurationValue.value = systemResult(BLUETOOTH_CLASSIC_PAIRING_ACTIVATION) {
            if (it != 0.toByte()) BluetoothClassicPairingActivationState.ACTIVE else BluetoothClassicPairingActivationState.INACTIVE
        }
        doubleTapActionFeatureStates.value = deviceStates(DOUBLE_TAP_ACTION)
        // The byte is the enum ordinal: 2 decodes to STREAMPAUSERESUME.
        doubleTapActionStates.value = deviceValues(DOUBLE_TAP_ACTION) { DoubleTapAction.entries[it.toInt()] }
        tapSensitivityFeatureStates.value = deviceStates(TAP_SENSITIVITY)
        tapSensitivityStates.value = deviceValues(TAP_SENSITIVITY) { TapSensitivity.entries[it.toInt()] }
    }

    /** The running devices that have the object; none running is Unavailable, none having it Unsupported */
    private fun targets(id: Int, devices: Collection<PairedDevice> = runningDevices.map { it.first }): List<PairedDevice> {
        // The list is narrowed to the given devices but keeps running order. A requested device
        // that is not running is dropped: setTapSensitivity for a STOPPED device gives an empty
        // list and so Unavailable.
        val running = runningDevices.map { it.first }.filter { it in devices }
        if (running.isEmpty()) throw SMException(SMError.InvalidRequest(InvalidRequestReason.Unavailable()))
        // Support is judged from the connect-time cache; the device is not asked again.
        return running.filter { cache[it]?.containsKey(id) == true }.ifEmpty { throw SMException(SMError.InvalidRequest(InvalidRequestReason.Unsupported())) }
    }

    /**
     * Writes device by device in list order. A throw stops the loop, so earlier devices keep the
     * new value and later ones the old.
     */
    private fun write(id: Int, value: Byte, devices: List<PairedDevice>) {
        try {
            devices.forEach { device ->
                writeObject(device, id, byteArrayOf(value))
                // The cache takes the byte only after writeObject returned without throwing.
                // computeIfPresent does not recreate the entry of a device that went away
                // meanwhile.
                cache.computeIfPresent(device) { _, objects -> objects + (id to byteArrayOf(value)) }
            }
        } finally {
            // The refresh also runs when a write threw, so a partial write still shows.
            refresh()
        }
    }

    /**
     * The on/off byte written for a system setting.
     */
    private fun flag(enabled: Boolean): Byte = if (enabled) 1 else 0

    /**
     * A system setting goes to every running device that has the object, not only to the first.
     */
    private fun setSystem(id: Int, enabled: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit) =
        request(completion) { write(id, flag(enabled), targets(id)) }

    override fun setAutoOn(enabled: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit) = setSystem(AUTO_ON, enabled, completion)

    override fun setBluetoothStreaming(enabled: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit) =
        setSystem(BLUETOOTH_STREAMING, enabled, completion)

    override fun setAdaptiveBandwidth(enabled: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit) =
        setSystem(ADAPTIVE_BANDWIDTH, enabled, completion)

    override fun setAcceptEndCallOrAcceptStream(enabled: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit) =
        setSystem(ACCEPT_END_CALL_OR_ACCEPT_STREAM, enabled, completion)

    /**
     * The ordinal is the byte written, so reordering DoubleTapAction changes what devices store.
     */
    override fun setDoubleTapAction(device: PairedDevice, action: DoubleTapAction, completion: (AsyncResult<Unit, SMError>) -> Unit) =
        request(completion) { write(DOUBLE_TAP_ACTION, action.ordinal.toByte(), targets(DOUBLE_TAP_ACTION, listOf(device))) }

    override fun setTapSensitivity(device: PairedDevice, sensitivity: TapSensitivity, completion: (AsyncResult<Unit, SMError>) -> Unit) =
        request(completion) { write(TAP_SENSITIVITY, sensitivity.ordinal.toByte(), targets(TAP_SENSITIVITY, listOf(device))) }

    /**
     * Unavailable unless the device is RUNNING or is being read at connect.
     */
    private fun runningCore(device: PairedDevice): Device =
        runningDevices.firstOrNull { it.first == device }?.second ?: throw SMException(SMError.InvalidRequest(InvalidRequestReason.Unavailable()))

    private fun read(core: Device, id: Int): ByteArray = when (val result = readObject(core, id)) {
        is AsyncResult.Success -> result.result
        is AsyncResult.Failure -> throw SMException(result.error)
    }

    override fun updateTimestamp(device: PairedDevice, completion: (AsyncResult<Unit, SMError>) -> Unit) = request(completion) {
        // A failed read throws before anything is written.
        val sinceReboot = TimeSinceReboot.deserializeFrom(read(runningCore(device), TIME_SINCE_REBOOT).toTypedArray()).secondsSinceReboot
        // Example: now() = 10_000_500 ms and 200 s since reboot give 10_000 − 200 = 9_800; the
        // integer division drops the 500 ms.
        val bootTime = UnixTimeOfBoot(UnixTime(now() / 1000 - sinceReboot))
        // This writes through the paired device's own core device, not the one runningCore
        // returned.
        writeObject(device, UNIX_TIME_OF_BOOT, bootTime.serialize(ByteOrder.LITTLE_ENDIAN).toByteArray())
    }

    /** A device without the identifier answers null */
    private fun readText(device: PairedDevice, id: Int, completion: (AsyncResult<String?, SMError>) -> Unit) = request(completion) {
        // runningCore throws outside the when, so a device that is not running fails with
        // Unavailable rather than null. Any InvalidRequest from the read, such as Unsupported,
        // gives null, and bytes are decoded as UTF-8.
        when (val result = readObject(runningCore(device), id)) {
            is AsyncResult.Success -> result.result.toString(Charsets.UTF_8)
            is AsyncResult.Failure -> if (result.error is SMError.InvalidRequest) null else throw SMException(result.error)
        }
    }

    override fun readHearingSystemId(device: PairedDevice, completion: (AsyncResult<String?, SMError>) -> Unit) =
        readText(device, HEARING_SYSTEM_ID, completion)

    override fun readRendezvousId(device: PairedDevice, completion: (AsyncResult<String?, SMError>) -> Unit) =
        readText(device, RENDEZVOUS_ID, completion)

    /** Whether the first running device offers it; a device without the object does not */
    private fun readAvailability(id: Int): Boolean {
        // This is read live, not from the cache, and only the first running device is asked.
        val core = runningDevices.firstOrNull()?.second ?: throw SMException(SMError.InvalidRequest(InvalidRequestReason.Unavailable()))
        // Any nonzero first byte means available; an InvalidRequest reads as not available, and
        // other failures fail the completion.
        return when (val result = readObject(core, id)) {
            is AsyncResult.Success -> result.result[0] != 0.toByte()
            is AsyncResult.Failure -> if (result.error is SMError.InvalidRequest) false else throw SMException(result.error)
        }
    }

    override fun readHfpAvailability(completion: (AsyncResult<HfpAvailabilityState, SMError>) -> Unit) = request(completion) {
        if (readAvailability(HFP_AVAILABILITY)) HfpAvailabilityState.AVAILABLE else HfpAvailabilityState.NOT_AVAILABLE
    }

    override fun readBluetoothClassicPairingAvailability(completion: (AsyncResult<BluetoothClassicPairingState, SMError>) -> Unit) =
        request(completion) {
            if (readAvailability(BLUETOOTH_CLASSIC_PAIRING_AVAILABILITY)) BluetoothClassicPairingState.AVAILABLE else BluetoothClassicPairingState.NOT_AVAILABLE
        }

    internal companion object {
        /**
         * Object ids of the settings and identifiers.
         */
        const val AUTO_ON = 0x0530
        const val BLUETOOTH_STREAMING = 0x0531
        const val ADAPTIVE_BANDWIDTH = 0x0532
        const val ACCEPT_END_CALL_OR_ACCEPT_STREAM = 0x0533
        const val DOUBLE_TAP_ACTION = 0x0534
        const val TAP_SENSITIVITY = 0x0535
        const val HFP_AVAILABILITY = 0x0536
        const val BLUETOOTH_CLASSIC_PAIRING_AVAILABILITY = 0x0537
        const val BLUETOOTH_CLASSIC_PAIRING_ACTIVATION = 0x0538
        const val HEARING_SYSTEM_ID = 0x0539
        const val RENDEZVOUS_ID = 0x053A
        val TIME_SINCE_REBOOT = DeviceObjectId.TIME_SINCE_REBOOT.objectId
        val UNIX_TIME_OF_BOOT = DeviceObjectId.UNIX_TIME_OF_BOOT.objectId

        /**
         * The ids read into the cache at connect; the availabilities and identifiers are not
         * cached and are read on each call.
         */
        val CACHED = listOf(
            AUTO_ON, BLUETOOTH_STREAMING, ADAPTIVE_BANDWIDTH, ACCEPT_END_CALL_OR_ACCEPT_STREAM, DOUBLE_TAP_ACTION, TAP_SENSITIVITY,
            BLUETOOTH_CLASSIC_PAIRING_ACTIVATION,
        )

        /**
         * Shared values used before any device runs and when none runs.
         */
        val NOT_CONNECTED = FeatureState.NotAvailable(FeatureStateNotAvailabilityReason.NotConnected)
        val UNAVAILABLE = AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable()))
    }
}
