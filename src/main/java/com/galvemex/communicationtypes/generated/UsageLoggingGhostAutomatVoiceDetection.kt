/*
 * Holds twenty-six counters and converts them to and from a fixed binary record of 104 bytes. Each
 * Long constructor value is wrapped at construction in a private UInt32, and serialize writes
 * these wrappers one after another into a StreamSerializableStream. The companion reads them back
 * in the same order. The field order in the constructor, in serialize and in deserializeFrom
 * together defines the byte layout, so all three must change together. deserializeArrayFrom splits
 * a buffer into consecutive 104-byte records and passes each one to deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32

/**
 * The kotlinx annotation makes only the twenty-six Long constructor properties part of text
 * serialization. The binary form comes from serialize and the companion instead.
 */
@kotlinx.serialization.Serializable
data class UsageLoggingGhostAutomatVoiceDetection (

    val conversationOneOnOneOwnVoice: Long,

    val conversationOneOnOneOtherVoice: Long,

    val conversationOneOnOneNoVoice: Long,

    val conversationSmallGroupOwnVoice: Long,

    val conversationSmallGroupOtherVoice: Long,

    val conversationSmallGroupNoVoice: Long,

    val conversationLargeGroupOwnVoice: Long,

    val conversationLargeGroupOtherVoice: Long,

    val conversationLargeGroupNoVoice: Long,

    val conversationNoiseOwnVoice: Long,

    val conversationNoiseOtherVoice: Long,

    val conversationNoiseNoVoice: Long,

    val noiseOwnVoice: Long,

    val noiseOtherVoice: Long,

    val noiseNoVoice: Long,

    val musicOwnVoice: Long,

    val musicOtherVoice: Long,

    val musicNoVoice: Long,

    val quietOwnVoice: Long,

    val quietOtherVoice: Long,

    val quietNoVoice: Long,

    val autoStereoZoomOwnVoice: Long,

    val autoStereoZoomOtherVoice: Long,

    val autoStereoZoomNoVoice: Long,

    val algorithmOutputInvalid: Long,

    val algorithmDisabled: Long

) : StructureType {

    /**
     * Transient wrappers are skipped by kotlinx serialization and are built once per instance from
     * the matching constructor value, so copy() builds new wrappers along with the new instance.
     * The binary writer uses these wrappers rather than the Long fields.
     */
    @kotlinx.serialization.Transient private val _conversationOneOnOneOwnVoice = UInt32 (conversationOneOnOneOwnVoice)

    @kotlinx.serialization.Transient private val _conversationOneOnOneOtherVoice = UInt32 (conversationOneOnOneOtherVoice)

    @kotlinx.serialization.Transient private val _conversationOneOnOneNoVoice = UInt32 (conversationOneOnOneNoVoice)

    @kotlinx.serialization.Transient private val _conversationSmallGroupOwnVoice = UInt32 (conversationSmallGroupOwnVoice)

    @kotlinx.serialization.Transient private val _conversationSmallGroupOtherVoice = UInt32 (conversationSmallGroupOtherVoice)

    @kotlinx.serialization.Transient private val _conversationSmallGroupNoVoice = UInt32 (conversationSmallGroupNoVoice)

    @kotlinx.serialization.Transient private val _conversationLargeGroupOwnVoice = UInt32 (conversationLargeGroupOwnVoice)

    @kotlinx.serialization.Transient private val _conversationLargeGroupOtherVoice = UInt32 (conversationLargeGroupOtherVoice)

    @kotlinx.serialization.Transient private val _conversationLargeGroupNoVoice = UInt32 (conversationLargeGroupNoVoice)

    @kotlinx.serialization.Transient private val _conversationNoiseOwnVoice = UInt32 (conversationNoiseOwnVoice)

    @kotlinx.serialization.Transient private val _conversationNoiseOtherVoice = UInt32 (conversationNoiseOtherVoice)

    @kotlinx.serialization.Transient private val _conversationNoiseNoVoice = UInt32 (conversationNoiseNoVoice)

    @kotlinx.serialization.Transient private val _noiseOwnVoice = UInt32 (noiseOwnVoice)

    @kotlinx.serialization.Transient private val _noiseOtherVoice = UInt32 (noiseOtherVoice)

    @kotlinx.serialization.Transient private val _noiseNoVoice = UInt32 (noiseNoVoice)

    @kotlinx.serialization.Transient private val _musicOwnVoice = UInt32 (musicOwnVoice)

    @kotlinx.serialization.Transient private val _musicOtherVoice = UInt32 (musicOtherVoice)

    @kotlinx.serialization.Transient private val _musicNoVoice = UInt32 (musicNoVoice)

    @kotlinx.serialization.Transient private val _quietOwnVoice = UInt32 (quietOwnVoice)

    @kotlinx.serialization.Transient private val _quietOtherVoice = UInt32 (quietOtherVoice)

    @kotlinx.serialization.Transient private val _quietNoVoice = UInt32 (quietNoVoice)

    @kotlinx.serialization.Transient private val _autoStereoZoomOwnVoice = UInt32 (autoStereoZoomOwnVoice)

    @kotlinx.serialization.Transient private val _autoStereoZoomOtherVoice = UInt32 (autoStereoZoomOtherVoice)

    @kotlinx.serialization.Transient private val _autoStereoZoomNoVoice = UInt32 (autoStereoZoomNoVoice)

    @kotlinx.serialization.Transient private val _algorithmOutputInvalid = UInt32 (algorithmOutputInvalid)

    /**
     * This is the last wrapper, and its position in serialize puts it at the end of the record.
     */
    @kotlinx.serialization.Transient private val _algorithmDisabled = UInt32 (algorithmDisabled)

    /**
     * Produces the binary record by writing each wrapper in turn. With four bytes per field,
     * conversationOneOnOneOwnVoice lands at bytes 0 to 3 and algorithmDisabled at bytes 100 to
     * 103. byteOrder has no default here, while both readers default to little-endian, so a caller
     * must pass the order the reader will use.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // A fresh stream per call means no bytes carry over from an earlier serialization.
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Write order here is the wire order; moving one line shifts every later field by four
        // bytes and misreads them on the other side.
        stream.serialize(_conversationOneOnOneOwnVoice)
        stream.serialize(_conversationOneOnOneOtherVoice)
        stream.serialize(_conversationOneOnOneNoVoice)
        stream.serialize(_conversationSmallGroupOwnVoice)
        stream.serialize(_conversationSmallGroupOtherVoice)
        stream.serialize(_conversationSmallGroupNoVoice)
        stream.serialize(_conversationLargeGroupOwnVoice)
        stream.serialize(_conversationLargeGroupOtherVoice)
        stream.serialize(_conversationLargeGroupNoVoice)
        stream.serialize(_conversationNoiseOwnVoice)
        stream.serialize(_conversationNoiseOtherVoice)
        stream.serialize(_conversationNoiseNoVoice)
        stream.serialize(_noiseOwnVoice)
        stream.serialize(_noiseOtherVoice)
        stream.serialize(_noiseNoVoice)
        stream.serialize(_musicOwnVoice)
        stream.serialize(_musicOtherVoice)
        stream.serialize(_musicNoVoice)
        stream.serialize(_quietOwnVoice)
        stream.serialize(_quietOtherVoice)
        stream.serialize(_quietNoVoice)
        stream.serialize(_autoStereoZoomOwnVoice)
        stream.serialize(_autoStereoZoomOtherVoice)
        stream.serialize(_autoStereoZoomNoVoice)
        stream.serialize(_algorithmOutputInvalid)
        stream.serialize(_algorithmDisabled)
        return stream.getBytes()
    }

    companion object {
        /**
         * Twenty-six fields of four bytes each: 26 × 4 = 104.
         */
        const val SERIALIZED_BYTE_COUNT = 104

        /**
         * Rebuilds one record from the start of bytes, reading fields in the same sequence that
         * serialize writes them.
         */
        fun deserializeFrom (bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingGhostAutomatVoiceDetection {
            // The stream wraps the given bytes and is consumed from its beginning, one field after
            // another.
            val stream = StreamSerializableStream(serializedBytes = bytes, byteOrder = byteOrder)
            // Kotlin evaluates named arguments in the order they are written. Each
            // UInt32.deserializeFrom call advances the shared stream, so this written order, not
            // the parameter names, decides which four bytes each property receives. Reordering
            // these lines would silently swap values.
            return UsageLoggingGhostAutomatVoiceDetection (
                conversationOneOnOneOwnVoice = UInt32.deserializeFrom (stream).get (),
                conversationOneOnOneOtherVoice = UInt32.deserializeFrom (stream).get (),
                conversationOneOnOneNoVoice = UInt32.deserializeFrom (stream).get (),
                conversationSmallGroupOwnVoice = UInt32.deserializeFrom (stream).get (),
                conversationSmallGroupOtherVoice = UInt32.deserializeFrom (stream).get (),
                conversationSmallGroupNoVoice = UInt32.deserializeFrom (stream).get (),
                conversationLargeGroupOwnVoice = UInt32.deserializeFrom (stream).get (),
                conversationLargeGroupOtherVoice = UInt32.deserializeFrom (stream).get (),
                conversationLargeGroupNoVoice = UInt32.deserializeFrom (stream).get (),
                conversationNoiseOwnVoice = UInt32.deserializeFrom (stream).get (),
                conversationNoiseOtherVoice = UInt32.deserializeFrom (stream).get (),
                conversationNoiseNoVoice = UInt32.deserializeFrom (stream).get (),
                noiseOwnVoice = UInt32.deserializeFrom (stream).get (),
                noiseOtherVoice = UInt32.deserializeFrom (stream).get (),
                noiseNoVoice = UInt32.deserializeFrom (stream).get (),
                musicOwnVoice = UInt32.deserializeFrom (stream).get (),
                musicOtherVoice = UInt32.deserializeFrom (stream).get (),
                musicNoVoice = UInt32.deserializeFrom (stream).get (),
                quietOwnVoice = UInt32.deserializeFrom (stream).get (),
                quietOtherVoice = UInt32.deserializeFrom (stream).get (),
                quietNoVoice = UInt32.deserializeFrom (stream).get (),
                autoStereoZoomOwnVoice = UInt32.deserializeFrom (stream).get (),
                autoStereoZoomOtherVoice = UInt32.deserializeFrom (stream).get (),
                autoStereoZoomNoVoice = UInt32.deserializeFrom (stream).get (),
                algorithmOutputInvalid = UInt32.deserializeFrom (stream).get (),
                algorithmDisabled = UInt32.deserializeFrom (stream).get (),
                )
        }

        /**
         * Decodes count records laid out back to back. For example, count 3 reads bytes 0–103,
         * 104–207 and 208–311. A count of zero yields an empty array, and bytes past count × 104
         * are left unread.
         */
        fun deserializeArrayFrom (bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingGhostAutomatVoiceDetection> {
            // Results are gathered in a list because the number of records is only known at run
            // time.
            val deserializedArray = mutableListOf<UsageLoggingGhostAutomatVoiceDetection>()
            // The outer stream only slices the buffer; each record is decoded separately from its
            // own slice.
            val stream = StreamSerializableStream(serializedBytes = bytes, byteOrder = byteOrder)
            // each element takes the next 104 bytes of the stream
            (0 until count).forEach {
                // deserializeFrom builds its own stream over this slice, so each record is decoded
                // from offset zero of its 104 bytes, using the same byteOrder as the outer stream.
                deserializedArray.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            // Converts the collected list to the array type callers expect, keeping the order in
            // which records appeared in the buffer.
            return deserializedArray.toTypedArray()
        }

    }
}
