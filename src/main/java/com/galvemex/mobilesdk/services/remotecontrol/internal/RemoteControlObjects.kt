/*
 * The device objects of the basic remote control and their layout. Numbers are big endian;
 * ranged values hold value, min and max as 32-bit floats; single choices a byte (an ordinal or
 * 0/1). A preview goes to the object's id plus PREVIEW_OFFSET: the device plays it but keeps the
 * value of the object itself.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBandsRange
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceInfo
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceType
import java.nio.ByteBuffer

internal object RemoteControlObjects {
    const val VOLUME = 0x0500
    const val MUTE = 0x0501
    const val CLARITY = 0x0502
    const val COMFORT = 0x0503
    const val DIRECTIONALITY = 0x0504
    const val DNN_NOISE_REDUCTION = 0x0505
    const val AMBIENT_BALANCE = 0x0506
    const val TINNITUS = 0x0507
    const val STEERING_OVERRIDE = 0x0508
    const val EQUALIZER = 0x0509
    const val WIND_NOISE_CANCELLER = 0x050A
    const val FITTING_ID = 0x050B
    const val PROGRAMS = 0x050C
    const val ACTIVE_PROGRAM = 0x050D
    const val MEDIA_SENSE_WORKING_POINT = 0x050E
    const val PREVIEW_OFFSET = 0x0100

    /** Read when a device connects; FITTING_ID is read when asked for */
    val CACHED = listOf(
        VOLUME, MUTE, CLARITY, COMFORT, DIRECTIONALITY, DNN_NOISE_REDUCTION, AMBIENT_BALANCE, TINNITUS,
        STEERING_OVERRIDE, EQUALIZER, WIND_NOISE_CANCELLER, PROGRAMS, ACTIVE_PROGRAM, MEDIA_SENSE_WORKING_POINT,
    )

    /** Working points of the media sense automat */
    const val WORKING_POINT_SPEECH_ONLY: Byte = 1

    data class RangedValue(val value: Double, val range: Range<Double>)

    fun encodeRanged(value: RangedValue): ByteArray =
        ByteBuffer.allocate(12).putFloat(value.value.toFloat()).putFloat(value.range.min.toFloat()).putFloat(value.range.max.toFloat()).array()

    fun decodeRanged(bytes: ByteArray): RangedValue {
        val buffer = ByteBuffer.wrap(bytes)
        val value = buffer.float.toDouble()
        return RangedValue(value, Range(buffer.float.toDouble(), buffer.float.toDouble()))
    }

    fun encodeFlag(enabled: Boolean) = byteArrayOf(if (enabled) 1 else 0)

    fun decodeFlag(bytes: ByteArray) = bytes[0] != 0.toByte()

    fun encodeEqualizer(steps: EqualizerBands, ranges: EqualizerBandsRange): ByteArray =
        (steps.toList() + listOf(ranges.low, ranges.mid, ranges.high).flatMap { listOf(it.min, it.max) }).map { it.toByte() }.toByteArray()

    fun decodeEqualizer(bytes: ByteArray): Pair<EqualizerBands, EqualizerBandsRange> {
        val values = bytes.map { it.toInt() }
        val ranges = (0 until EqualizerBands.BAND_COUNT).map { Range(values[3 + 2 * it], values[4 + 2 * it]) }
        return EqualizerBands.fromList(values.take(EqualizerBands.BAND_COUNT)) to EqualizerBandsRange(ranges[0], ranges[1], ranges[2])
    }

    /** A program as the device lists it; its name is the SDK's */
    data class ProgramEntry(val id: Int, val programType: ProgramType, val streamingSourceInfo: StreamingSourceInfo?)

    private const val PROGRAM_ENTRY_SIZE = 6

    /** Six bytes a program: id, kind (0 fitted, 1 optional), fitted type, added, source type, source program index */
    fun encodePrograms(programs: List<ProgramEntry>): ByteArray = programs.flatMap { entry ->
        val (kind, type, added) = when (val t = entry.programType) {
            is ProgramType.Fitted -> Triple(0, t.type.ordinal, 0)
            is ProgramType.OptionalApp -> Triple(1, FittedProgramType.valueOf(t.name).ordinal, if (t.isAdded) 1 else 0)
        }
        val source = entry.streamingSourceInfo
        listOf(entry.id, kind, type, added, source?.sourceType?.ordinal ?: 0, source?.programIndex ?: 0)
    }.map { it.toByte() }.toByteArray()

    fun decodePrograms(bytes: ByteArray): List<ProgramEntry> {
        require(bytes.size % PROGRAM_ENTRY_SIZE == 0) { "A program list of ${bytes.size} bytes" }
        return bytes.toList().chunked(PROGRAM_ENTRY_SIZE).map { entry ->
            val b = entry.map { it.toInt() and 0xFF }
            val fitted = FittedProgramType.entries[b[2]]
            val type = if (b[1] == 0) ProgramType.Fitted(fitted) else ProgramType.OptionalApp(fitted.name, b[3] != 0)
            val source = StreamingSourceType.entries[b[4]].takeIf { it != StreamingSourceType.NONE }?.let { StreamingSourceInfo(it, b[5]) }
            ProgramEntry(b[0], type, source)
        }
    }
}
