/*
 * The basic remote control over the devices' remote control objects (RemoteControlObjects). When a
 * device connects, its objects are read into a cache, and every Observable is worked out again
 * from the cache: a feature is available when a running device has its object, values shared by
 * both sides come from the first running device, and per-side values from the device of that side.
 * An object a device does not have (DeviceLogicError) is a feature it does not support; any other
 * read failure is tried again later by an RcInitializerTask, up to MAX_INIT_ATTEMPTS reads.
 * Writes check availability and range first, then write each device concerned in turn, and put
 * the written value into the cache only after the device confirmed it: the first failure ends the
 * write with a CommunicationFailure, devices written until then keeping the new value.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilecore.Device
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.MutableObservable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.DeviceServiceBase
import com.galvemex.mobilesdk.services.remotecontrol.AmbientBalanceModifier
import com.galvemex.mobilesdk.services.remotecontrol.BasicRemoteControlService
import com.galvemex.mobilesdk.services.remotecontrol.ClarityControlFeature
import com.galvemex.mobilesdk.services.remotecontrol.ComfortControlFeature
import com.galvemex.mobilesdk.services.remotecontrol.Completion
import com.galvemex.mobilesdk.services.remotecontrol.DirectionalityControlFeature
import com.galvemex.mobilesdk.services.remotecontrol.DnnNoiseReductionFeature
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBandsRange
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerFeature
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.FittingId
import com.galvemex.mobilesdk.services.remotecontrol.FittingIdFeature
import com.galvemex.mobilesdk.services.remotecontrol.MuteFeature
import com.galvemex.mobilesdk.services.remotecontrol.Program
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideFeature
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideState
import com.galvemex.mobilesdk.services.remotecontrol.TinnitusNoiserFeature
import com.galvemex.mobilesdk.services.remotecontrol.VolumeFeature
import com.galvemex.mobilesdk.services.remotecontrol.WindNoiseCancellerFeature
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlObjects as Rc
import java.nio.ByteBuffer
import java.util.Timer
import kotlin.concurrent.timerTask
import java.util.concurrent.ConcurrentHashMap

/**
 * Device state lives in cache, one map of object id to raw bytes per connected device. Every read
 * or write ends in refresh, which recomputes all Observables from that map. Program names the user
 * gave are kept in store by serial number and program id, not on the devices.
 */
internal class BasicRemoteControlServiceImpl(
    pairedDevices: Set<PairedDevice>,
    private val store: RemoteControlStore,
) : DeviceServiceBase(pairedDevices, "RemoteControl"), BasicRemoteControlService {
    /** The objects read from or written to each running device */
    private val cache = ConcurrentHashMap<PairedDevice, Map<Int, ByteArray>>()
    /**
     * Present from connection until the device goes. It counts the cache reads done so far, and
     * its presence is what lets a queued retry read the device again.
     */
    private val initAttempts = ConcurrentHashMap<PairedDevice, Int>()
    /**
     * A daemon timer, created by the true argument, so pending retries never keep the process
     * alive. It runs both the cache read retries and the delayed fitting id reads.
     */
    private val timer = Timer("sdk-RemoteControl-init", true)

    override val programs = MutableObservable<List<Program>>(emptyList())
    override val activatablePrograms = MutableObservable<List<Program>>(emptyList())
    override val activeProgram = MutableObservable(NO_PROGRAM)

    override val clarityControlFeature = PreviewableFeature(Rc.CLARITY)
    override val comfortControlFeature = PreviewableFeature(Rc.COMFORT)
    override val directionalityControlFeature = PreviewableFeature(Rc.DIRECTIONALITY)
    override val dnnNoiseReductionFeature = PreviewableFeature(Rc.DNN_NOISE_REDUCTION)
    override val ambientBalance = RangedFeature(Rc.AMBIENT_BALANCE)
    override val tinnitusNoiser = RangedFeature(Rc.TINNITUS)
    override val vcVolume = Volume()
    override val mute = Mute()
    override val equalizerFeature = Equalizer()
    override val windNoiseCancellerFeature = WindNoiseCanceller()
    override val steeringOverride = SteeringOverride()
    override val fittingIdFeature = FittingIdReader()

    // region connection

    override fun onDeviceConnected(device: PairedDevice, core: Device) {
        // Set before the first read so that readCache counts that read as attempt 1, and so that
        // rcInitializerDelegate recognises the device as still connected.
        initAttempts[device] = 0
        readCache(device, core)
    }

    override fun onDeviceGone(device: PairedDevice) {
        // Clearing the cache entry makes runningWith drop the device, so refresh marks its
        // features unavailable. Clearing initAttempts makes a retry already queued skip it.
        cache.remove(device)
        initAttempts.remove(device)
        refresh()
    }

    override fun dispose() {
        // Timer.cancel discards the retries and fitting id reads still scheduled, so none of them
        // runs against a disposed service.
        timer.cancel()
        super.dispose()
    }

    /** Called by an RcInitializerTask: reads again the devices whose first read failed */
    fun rcInitializerDelegate(deviceConnectionStates: Set<*>) {
        // The device reads run on io rather than on the timer's thread, which stays free for other
        // scheduled tasks.
        io.execute {
            // The set is untyped; only its PairedDevice elements are read again, and any other
            // element is ignored.
            deviceConnectionStates.filterIsInstance<PairedDevice>().forEach { device ->
                val core = device.coreDevice ?: return@forEach
                if (initAttempts.containsKey(device)) readCache(device, core)
            }
        }
    }

    /**
     * Reads every cached object afresh, replacing the device's whole entry. Found objects are
     * kept; an InvalidRequest failure means the device lacks the object and is not retried; any
     * other failure marks the read for a retry.
     */
    private fun readCache(device: PairedDevice, core: Device) {
        val objects = mutableMapOf<Int, ByteArray>()
        var retry = false
        for (id in Rc.CACHED) {
            when (val result = readObject(core, id)) {
                is AsyncResult.Success -> objects[id] = result.result
                is AsyncResult.Failure -> if (result.error !is SMError.InvalidRequest) retry = true // else: the device has no such object
            }
        }
        // The cache gets what was read even when some reads failed, so the features that did read
        // become available at once.
        cache[device] = objects
        refresh()
        // Returns without scheduling when the device went during the read. With MAX_INIT_ATTEMPTS
        // 3, reads happen at connection and then up to twice more, each one INIT_RETRY_DELAY_MS
        // after the previous read.
        val attempts = (initAttempts[device] ?: return) + 1
        initAttempts[device] = attempts
        if (retry && attempts < MAX_INIT_ATTEMPTS) timer.schedule(RcInitializerTask(this, setOf(device)), INIT_RETRY_DELAY_MS)
    }

    // endregion

    // region cache and observables

    private fun runningWith(objectId: Int): List<Pair<PairedDevice, ByteArray>> =
        runningDevices.mapNotNull { (device, _) -> cache[device]?.get(objectId)?.let { device to it } }

    /**
     * Programs come from the first running device that has the programs object. Each program is
     * named from store by that device's serial number, falling back to its type's description.
     */
    private fun refresh() {
        val programList = runningWith(Rc.PROGRAMS).firstOrNull()?.let { (device, bytes) ->
            Rc.decodePrograms(bytes).map { entry ->
                Program(entry.id, store.name(device.serialNumber, entry.id) ?: entry.programType.description, entry.programType, entry.streamingSourceInfo)
            }
        } ?: emptyList()
        programs.value = programList
        activatablePrograms.value = programList.filter { it.isActivatable }
        // The first byte of the first running device's active program object is the program id. An
        // id that matches no listed program gives NO_PROGRAM, as does a missing object.
        val activeId = runningWith(Rc.ACTIVE_PROGRAM).firstOrNull()?.second?.get(0)?.toInt()
        activeProgram.value = programList.firstOrNull { it.id == activeId } ?: NO_PROGRAM
        listOf(clarityControlFeature, comfortControlFeature, directionalityControlFeature, dnnNoiseReductionFeature).forEach { it.refresh() }
        listOf(ambientBalance, tinnitusNoiser).forEach { it.refresh() }
        vcVolume.refresh()
        mute.refresh()
        equalizerFeature.refresh()
        windNoiseCancellerFeature.refresh()
        steeringOverride.refresh()
    }

    /**
     * Fitted programs can always be activated; an optional program only once the user has added
     * it.
     */
    private val Program.isActivatable get() = (programType as? ProgramType.OptionalApp)?.isAdded ?: true

    // endregion

    // region writes

    /** Writes the object to each device and keeps it in the cache once confirmed */
    private fun write(objectId: Int, payloads: List<Pair<PairedDevice, ByteArray>>) {
        // Devices are written in order, and a throwing writeObject stops the loop. The devices
        // already written keep their cached values, and finally still refreshes the Observables.
        try {
            for ((device, bytes) in payloads) {
                writeObject(device, objectId, bytes)
                // computeIfPresent leaves the cache alone if the device went during the write.
                // Object ids outside Rc.CACHED, such as a preview target, are written to the
                // device but never cached.
                if (objectId in Rc.CACHED) cache.computeIfPresent(device) { _, objects -> objects + (objectId to bytes) }
            }
        } finally {
            refresh()
        }
    }

    /**
     * Returns each running device that has the object, with its current bytes. If none has it, the
     * write fails Unavailable before any device is reached.
     */
    private fun requireObject(objectId: Int): List<Pair<PairedDevice, ByteArray>> = runningWith(objectId).ifEmpty { throw unavailable() }

    private fun requireInRange(value: Double, range: Range<Double>) {
        // For example, 5.0 with a range of -3.0..3.0 fails OutOfRange with "5.0 is outside
        // -3.0..3.0".
        if (value !in range) throw outOfRange("$value is outside ${range.min}..${range.max}")
    }

    /**
     * Matches by id against the current program list, so the returned Program carries the devices'
     * present state (such as isAdded), not the caller's copy.
     */
    private fun requireProgram(program: Program): Program =
        programs.value.firstOrNull { it.id == program.id } ?: throw outOfRange("No program ${program.id}")

    private fun writePrograms(transform: (Rc.ProgramEntry) -> Rc.ProgramEntry) {
        // Each device's own program list is decoded, transformed and re-encoded, so each side
        // keeps its own entries apart from the change.
        write(Rc.PROGRAMS, requireObject(Rc.PROGRAMS).map { (device, bytes) -> device to Rc.encodePrograms(Rc.decodePrograms(bytes).map(transform)) })
    }

    override fun setActiveProgram(program: Program, completion: Completion<Unit>) = request(completion) {
        // The activatable check uses the current program from requireProgram, not the one passed
        // in. The id is then written as a single byte to every running device that has the active
        // program object.
        if (!requireProgram(program).isActivatable) throw SMException(SMError.InvalidRequest(InvalidRequestReason.InvalidState("${program.name} is not added")))
        write(Rc.ACTIVE_PROGRAM, requireObject(Rc.ACTIVE_PROGRAM).map { (device, _) -> device to byteArrayOf(program.id.toByte()) })
    }

    override fun rename(program: Program, name: String, completion: Completion<Unit>) = request(completion) {
        if (name.isBlank()) throw SMException(SMError.InvalidArgument(InvalidArgumentReason.OutOfRange("A program name must not be blank")))
        requireProgram(program)
        // The name goes to store for every paired device, running or not, so both sides show it.
        // The devices themselves are not written; refresh shows the new name.
        devices.value.forEach { store.rename(it.serialNumber, program.id, name.trim()) }
        refresh()
    }

    override fun resetName(program: Program, completion: Completion<Unit>) = request(completion) {
        requireProgram(program)
        // A null name removes the user's name, so refresh falls back to the program type's
        // description.
        devices.value.forEach { store.rename(it.serialNumber, program.id, null) }
        refresh()
    }

    override fun addOptionalAppProgram(program: Program, completion: Completion<Unit>) = setAdded(program, true, completion)

    override fun removeOptionalAppProgram(program: Program, completion: Completion<Unit>) = setAdded(program, false, completion)

    private fun setAdded(program: Program, added: Boolean, completion: Completion<Unit>) = request(completion) {
        val optional = requireProgram(program).programType as? ProgramType.OptionalApp
            ?: throw outOfRange("${program.name} is not an optional program")
        // Removing the program that is active is refused before anything is written.
        if (!added && activeProgram.value.id == program.id) {
            throw SMException(SMError.InvalidRequest(InvalidRequestReason.InvalidState("The active program cannot be removed")))
        }
        // When the program is already in the requested state nothing is written, and the call
        // still succeeds.
        if (optional.isAdded != added) {
            writePrograms { if (it.id == program.id) it.copy(programType = optional.copy(isAdded = added)) else it }
        }
    }

    override fun syncVcVolumeToLowest(completion: Completion<Unit>) = request(completion) {
        // Collects the volume of every running device that has one. For example, left -2.0 and
        // right 1.0 set both sides to -2.0, subject to each side's range.
        val values = requireObject(Rc.VOLUME).map { Rc.decodeRanged(it.second).value }
        vcVolume.write(values.min()) { true }
    }

    override fun resetVolume(completion: Completion<Unit>) = request(completion) {
        requireObject(Rc.VOLUME)
        vcVolume.write(FITTED_VALUE) { true }
    }

    override fun setMediaSenseAutomatWorkingPointToSpeechOnly(completion: Completion<Unit>) = request(completion) {
        // Unlike the other writes, a missing object here fails as Unsupported, not Unavailable.
        val devices = runningWith(Rc.MEDIA_SENSE_WORKING_POINT).ifEmpty {
            throw SMException(SMError.InvalidRequest(InvalidRequestReason.Unsupported()))
        }
        write(Rc.MEDIA_SENSE_WORKING_POINT, devices.map { it.first to byteArrayOf(Rc.WORKING_POINT_SPEECH_ONLY) })
    }

    /**
     * Goes through setValue, so the fitted value 0 must lie within the reported range, or the call
     * fails OutOfRange.
     */
    override fun resetAmbientBalance(completion: Completion<Unit>) = ambientBalance.setValue(FITTED_VALUE, completion)

    // endregion

    // region features

    /** A value shared by both sides, with its range */
    open inner class RangedFeature(private val objectId: Int) : AmbientBalanceModifier, TinnitusNoiserFeature {
        // value and range keep their last values when the feature becomes unavailable; only
        // available changes. Before the first read they hold the fitted value 0, with range 0..0.
        final override val value = MutableObservable(FITTED_VALUE)
        final override val range = MutableObservable(Range(FITTED_VALUE, FITTED_VALUE))
        final override val available = MutableObservable(false)

        fun refresh() {
            // The shared value and range are taken from the first running device that has the
            // object.
            val first = runningWith(objectId).firstOrNull()?.let { Rc.decodeRanged(it.second) }
            available.value = first != null
            if (first != null) {
                range.value = first.range
                value.value = first.value
            }
        }

        // The range comes from the first device. Each device keeps its own encoded fields, with
        // only the value replaced. targetId lets preview write the value to a different object
        // than the one read.
        protected fun writeValue(newValue: Double, targetId: Int) {
            val current = requireObject(objectId)
            requireInRange(newValue, Rc.decodeRanged(current.first().second).range)
            write(targetId, current.map { (device, bytes) -> device to Rc.encodeRanged(Rc.decodeRanged(bytes).copy(value = newValue)) })
        }

        override fun setValue(value: Double, completion: Completion<Unit>) = request(completion) { writeValue(value, objectId) }
    }

    inner class PreviewableFeature(private val objectId: Int) : RangedFeature(objectId),
        ClarityControlFeature, ComfortControlFeature, DirectionalityControlFeature, DnnNoiseReductionFeature {
        override fun set(value: Double, completion: Completion<Unit>) = setValue(value, completion)

        /**
         * The range and current bytes are read from objectId, but the value is written to objectId
         * + PREVIEW_OFFSET. The cache only takes it if that id is one of Rc.CACHED.
         */
        override fun preview(value: Double, completion: Completion<Unit>) =
            request(completion) { writeValue(value, objectId + Rc.PREVIEW_OFFSET) }
    }

    inner class Volume : VolumeFeature {
        override val value = MutableObservable(SideRelatedPair<Double>(null, null))
        override val range = MutableObservable(SideRelatedPair<Range<Double>>(null, null))
        override val available = MutableObservable(false)

        fun refresh() {
            // Keyed by side; if two running devices reported the same side, the later one wins. A
            // side with no running device stays null in value and range.
            val bySide = runningWith(Rc.VOLUME).associate { (device, bytes) -> device.side to Rc.decodeRanged(bytes) }
            available.value = bySide.isNotEmpty()
            value.value = SideRelatedPair(bySide[Side.LEFT]?.value, bySide[Side.RIGHT]?.value)
            range.value = SideRelatedPair(bySide[Side.LEFT]?.range, bySide[Side.RIGHT]?.range)
        }

        /** Writes newValue to the running devices of the sides chosen; a chosen side must be running */
        fun write(newValue: Double, sideChosen: (Side) -> Boolean) {
            // Fails Unavailable when no chosen side has a running device with a volume. Every
            // target's range is checked before any device is written, so a value outside one
            // side's range writes neither side.
            val targets = requireObject(Rc.VOLUME).filter { sideChosen(it.first.side) }.ifEmpty { throw unavailable() }
            targets.forEach { requireInRange(newValue, Rc.decodeRanged(it.second).range) }
            write(Rc.VOLUME, targets.map { (device, bytes) -> device to Rc.encodeRanged(Rc.decodeRanged(bytes).copy(value = newValue)) })
        }

        override fun setValue(value: SideRelatedPair<Double>, completion: Completion<Unit>) = request(completion) {
            // Only the sides given a value are written; for example, left 1.0 and right null
            // writes only the left. Both null fails OutOfRange.
            val sides = Side.entries.filter { value[it] != null }.ifEmpty { throw outOfRange("No volume given") }
            val targets = sides.map { side -> side to (requireObject(Rc.VOLUME).firstOrNull { it.first.side == side } ?: throw unavailable()) }
            // Every given side must be running and in range before the first write starts; each
            // side is then written on its own.
            targets.forEach { (side, target) -> requireInRange(value[side]!!, Rc.decodeRanged(target.second).range) }
            targets.forEach { (side, _) -> write(value[side]!!) { it == side } }
        }

        override fun setValueLeft(value: Double, completion: Completion<Unit>) = request(completion) { write(value) { it == Side.LEFT } }

        override fun setValueRight(value: Double, completion: Completion<Unit>) = request(completion) { write(value) { it == Side.RIGHT } }
    }

    inner class Mute : MuteFeature {
        override val available = MutableObservable(false)
        override val muteEnabled = MutableObservable(SideRelatedPair<Boolean>(null, null))

        fun refresh() {
            val bySide = runningWith(Rc.MUTE).associate { (device, bytes) -> device.side to Rc.decodeFlag(bytes) }
            available.value = bySide.isNotEmpty()
            muteEnabled.value = SideRelatedPair(bySide[Side.LEFT], bySide[Side.RIGHT])
        }

        private fun write(enabled: SideRelatedPair<Boolean>) {
            // Sides set to null in enabled are left unchanged. When no given side has a running
            // device with the mute object, including when both are null, the call fails
            // Unavailable.
            val targets = requireObject(Rc.MUTE).filter { enabled[it.first.side] != null }.ifEmpty { throw unavailable() }
            write(Rc.MUTE, targets.map { (device, _) -> device to Rc.encodeFlag(enabled[device.side]!!) })
        }

        override fun setMuteEnable(enabled: SideRelatedPair<Boolean>, completion: Completion<Unit>) = request(completion) { write(enabled) }

        override fun setMuteEnableLeft(enabled: Boolean, completion: Completion<Unit>) = request(completion) { write(SideRelatedPair(enabled, null)) }

        override fun setMuteEnableRight(enabled: Boolean, completion: Completion<Unit>) = request(completion) { write(SideRelatedPair(null, enabled)) }
    }

    inner class Equalizer : EqualizerFeature {
        override val bandSteps = MutableObservable(EqualizerPresetType.Flat.bands)
        override val ranges = MutableObservable(EqualizerBandsRange(Range(0, 0), Range(0, 0), Range(0, 0)))
        override val availablePresets = MutableObservable<List<EqualizerPresetType>>(emptyList())
        override val available = MutableObservable(false)

        fun refresh() {
            val first = runningWith(Rc.EQUALIZER).firstOrNull()?.let { Rc.decodeEqualizer(it.second) }
            available.value = first != null
            if (first != null) {
                bandSteps.value = first.first
                ranges.value = first.second
            }
            // Only presets whose steps all fit the first device's ranges are offered; for example,
            // a high band capped at 1 drops Clarity and RockPop, whose high step is 2.
            availablePresets.value = first?.let { (_, range) -> EqualizerPresetType.entries.filter { it.bands in range } } ?: emptyList()
        }

        override fun set(bandSteps: EqualizerBands, completion: Completion<Unit>) = request(completion) {
            val current = requireObject(Rc.EQUALIZER)
            // The range check uses the first device's ranges. Each device is re-encoded with its
            // own ranges, and only the steps change.
            val range = Rc.decodeEqualizer(current.first().second).second
            if (bandSteps !in range) throw outOfRange("$bandSteps is outside $range")
            write(Rc.EQUALIZER, current.map { (device, bytes) -> device to Rc.encodeEqualizer(bandSteps, Rc.decodeEqualizer(bytes).second) })
        }

        override fun set(preset: EqualizerPresetType, completion: Completion<Unit>) = set(preset.bands, completion)

        /**
         * Reset writes Flat (0, 0, 0) through the same range check.
         */
        override fun reset(completion: Completion<Unit>) = set(EqualizerPresetType.Flat.bands, completion)
    }

    inner class WindNoiseCanceller : WindNoiseCancellerFeature {
        override val available = MutableObservable(false)
        override val values = MutableObservable<Map<PairedDevice, Boolean>>(emptyMap())

        fun refresh() {
            val running = runningWith(Rc.WIND_NOISE_CANCELLER)
            available.value = running.isNotEmpty()
            values.value = running.associate { (device, bytes) -> device to Rc.decodeFlag(bytes) }
        }

        private fun set(device: PairedDevice, enabled: Boolean) {
            // Only the given device is written. The call fails Unavailable if that device is not
            // running or lacks the object.
            val target = requireObject(Rc.WIND_NOISE_CANCELLER).firstOrNull { it.first == device } ?: throw unavailable()
            write(Rc.WIND_NOISE_CANCELLER, listOf(target.first to Rc.encodeFlag(enabled)))
        }

        override fun enable(device: PairedDevice, completion: Completion<Unit>) = request(completion) { set(device, true) }

        override fun disable(device: PairedDevice, completion: Completion<Unit>) = request(completion) { set(device, false) }
    }

    inner class SteeringOverride : SteeringOverrideFeature {
        override val state = MutableObservable(SteeringOverrideState.NONE)
        override val available = MutableObservable(false)

        fun refresh() {
            val first = runningWith(Rc.STEERING_OVERRIDE).firstOrNull()
            available.value = first != null
            // The first byte is taken as the enum's ordinal: 0 NONE, 1 COMFORT, 2 CLARITY. set
            // writes the ordinal the same way to each running device.
            if (first != null) state.value = SteeringOverrideState.entries[first.second[0].toInt()]
        }

        override fun set(state: SteeringOverrideState, completion: Completion<Unit>) = request(completion) {
            write(Rc.STEERING_OVERRIDE, requireObject(Rc.STEERING_OVERRIDE).map { it.first to byteArrayOf(state.ordinal.toByte()) })
        }
    }

    inner class FittingIdReader : FittingIdFeature {
        override fun read(device: PairedDevice, completion: Completion<FittingId>) = read(device, completion, 1)

        /** A device not running yet (the service still connects it) is asked again later, up to MAX_INIT_ATTEMPTS times */
        private fun read(device: PairedDevice, completion: Completion<FittingId>, attempt: Int) {
            // Attempts 1 and 2 wait INIT_RETRY_DELAY_MS each when the device is not running yet.
            // Attempt 3 reads regardless, so the caller waits about two seconds at most before an
            // Unavailable failure.
            if (attempt < MAX_INIT_ATTEMPTS && runningDevices.none { it.first == device }) {
                timer.schedule(timerTask { read(device, completion, attempt + 1) }, INIT_RETRY_DELAY_MS)
            } else readNow(device, completion)
        }

        private fun readNow(device: PairedDevice, completion: Completion<FittingId>) = request(completion) {
            val core = runningDevices.firstOrNull { it.first == device }?.second ?: throw unavailable()
            when (val result = readObject(core, Rc.FITTING_ID)) {
                is AsyncResult.Success -> FittingId(ByteBuffer.wrap(result.result).long)
                is AsyncResult.Failure -> throw SMException(result.error)
            }
        }
    }

    // endregion

    private companion object {
        /** The value the professional fitted, to which volume and balance return on reset */
        const val FITTED_VALUE = 0.0
        /**
         * Caps both the cache reads made after a connection and the asks made by the fitting id
         * reader.
         */
        const val MAX_INIT_ATTEMPTS = 3
        const val INIT_RETRY_DELAY_MS = 1000L

        /** The active program before the devices told theirs */
        val NO_PROGRAM = Program(-1, FittedProgramType.NO_PROGRAM.name, ProgramType.Fitted(FittedProgramType.NO_PROGRAM), null)

        /**
         * Builds the exception for a missing device or object; each caller throws it.
         */
        fun unavailable() = SMException(SMError.InvalidRequest(InvalidRequestReason.Unavailable()))

        /**
         * Builds the exception for a value or program the call cannot accept; each caller throws
         * it.
         */
        fun outOfRange(message: String) = SMException(SMError.InvalidArgument(InvalidArgumentReason.OutOfRange(message)))
    }
}
