/*
 * Holds 29 unsigned 32-bit counters of one usage-logging record and converts them to and from a
 * fixed binary layout. Each Long constructor value is wrapped once into a UInt32 when the object
 * is built. serialize writes those wrappers in declaration order into a StreamSerializableStream
 * using the caller's byte order. deserializeFrom reads them back in the same order and rebuilds
 * the instance through the primary constructor, while deserializeArrayFrom cuts a buffer of
 * back-to-back records into SERIALIZED_BYTE_COUNT-sized slices and hands each to deserializeFrom.
 * The wrapper list, the write sequence, the read sequence and the byte count must stay in step,
 * because the layout holds no markers showing where a field begins.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A struct collecting GhostAutomat information compared to the voice detection algorithm results for the given logging interval (Version 2)
 */
@Serializable
public data class UsageLoggingGhostAutomatVoiceDetectionV2 (
    /**
     *Conversation/One-on-One algorithm results compared to voice detection results: Own Voice detected
     */
    public val conversationOneOnOneOwnVoice: Long,
    /**
     *Conversation/One-on-One algorithm results compared to voice detection results: Other voice detected
     */
    public val conversationOneOnOneOtherVoice: Long,
    /**
     *Conversation/One-on-One algorithm results compared to voice detection results: No voice detected
     */
    public val conversationOneOnOneNoVoice: Long,
    /**
     *Conversation/Small Group algorithm results compared to voice detection results: Own Voice detected
     */
    public val conversationSmallGroupOwnVoice: Long,
    /**
     *Conversation/Small Group algorithm results compared to voice detection results: Other voice detected
     */
    public val conversationSmallGroupOtherVoice: Long,
    /**
     *Conversation/Small Group algorithm results compared to voice detection results: No voice detected
     */
    public val conversationSmallGroupNoVoice: Long,
    /**
     *Conversation/Large Group algorithm results compared to voice detection results: Own Voice detected
     */
    public val conversationLargeGroupOwnVoice: Long,
    /**
     *Conversation/Large Group algorithm results compared to voice detection results: Other voice detected
     */
    public val conversationLargeGroupOtherVoice: Long,
    /**
     *Conversation/Large Group algorithm results compared to voice detection results: No voice detected
     */
    public val conversationLargeGroupNoVoice: Long,
    /**
     *Conversation/Noise algorithm results compared to voice detection results: Own Voice detected
     */
    public val conversationNoiseOwnVoice: Long,
    /**
     *Conversation/Noise algorithm results compared to voice detection results: Other voice detected
     */
    public val conversationNoiseOtherVoice: Long,
    /**
     *Conversation/Noise algorithm results compared to voice detection results: No voice detected
     */
    public val conversationNoiseNoVoice: Long,
    /**
     *Noise algorithm results compared to voice detection results: Own Voice detected
     */
    public val noiseOwnVoice: Long,
    /**
     *Noise algorithm results compared to voice detection results: Other voice detected
     */
    public val noiseOtherVoice: Long,
    /**
     *Noise algorithm results compared to voice detection results: No voice detected
     */
    public val noiseNoVoice: Long,
    /**
     *Music algorithm results compared to voice detection results: Own Voice detected
     */
    public val musicOwnVoice: Long,
    /**
     *Music algorithm results compared to voice detection results: Other voice detected
     */
    public val musicOtherVoice: Long,
    /**
     *Music algorithm results compared to voice detection results: No voice detected
     */
    public val musicNoVoice: Long,
    /**
     *Quiet algorithm results compared to voice detection results: Own Voice detected
     */
    public val quietOwnVoice: Long,
    /**
     *Quiet algorithm results compared to voice detection results: Other voice detected
     */
    public val quietOtherVoice: Long,
    /**
     *Quiet algorithm results compared to voice detection results: No voice detected
     */
    public val quietNoVoice: Long,
    /**
     *Auto Stereo Zoom algorithm results compared to voice detection results: Own Voice detected
     */
    public val autoStereoZoomOwnVoice: Long,
    /**
     *Auto Stereo Zoom algorithm results compared to voice detection results: Other voice detected
     */
    public val autoStereoZoomOtherVoice: Long,
    /**
     *Auto Stereo Zoom algorithm results compared to voice detection results: No voice detected
     */
    public val autoStereoZoomNoVoice: Long,
    /**
     *Speech in loud noise DNN NR algorithm results compared to voice detection results: Own Voice detected
     */
    public val speechInLoudNoiseDnnNrOwnVoice: Long,
    /**
     *Speech in loud noise DNN NR algorithm results compared to voice detection results: Other voice detected
     */
    public val speechInLoudNoiseDnnNrOtherVoice: Long,
    /**
     *Speech in loud noise DNN NR algorithm results compared to voice detection results: No voice detected
     */
    public val speechInLoudNoiseDnnNrNoVoice: Long,
    /**
     *Ghost algorithm delivered invalid output
     */
    public val algorithmOutputInvalid: Long,
    /**
     *Ghost algorithm is disabled
     */
    public val algorithmDisabled: Long
): StructureType {
    @Transient
    private val _conversationOneOnOneOwnVoice: UInt32 = UInt32(conversationOneOnOneOwnVoice)
    @Transient
    private val _conversationOneOnOneOtherVoice: UInt32 = UInt32(conversationOneOnOneOtherVoice)
    @Transient
    private val _conversationOneOnOneNoVoice: UInt32 = UInt32(conversationOneOnOneNoVoice)
    @Transient
    private val _conversationSmallGroupOwnVoice: UInt32 = UInt32(conversationSmallGroupOwnVoice)
    @Transient
    private val _conversationSmallGroupOtherVoice: UInt32 = UInt32(conversationSmallGroupOtherVoice)
    @Transient
    private val _conversationSmallGroupNoVoice: UInt32 = UInt32(conversationSmallGroupNoVoice)
    @Transient
    private val _conversationLargeGroupOwnVoice: UInt32 = UInt32(conversationLargeGroupOwnVoice)
    @Transient
    private val _conversationLargeGroupOtherVoice: UInt32 = UInt32(conversationLargeGroupOtherVoice)
    @Transient
    private val _conversationLargeGroupNoVoice: UInt32 = UInt32(conversationLargeGroupNoVoice)
    @Transient
    private val _conversationNoiseOwnVoice: UInt32 = UInt32(conversationNoiseOwnVoice)
    @Transient
    private val _conversationNoiseOtherVoice: UInt32 = UInt32(conversationNoiseOtherVoice)
    @Transient
    private val _conversationNoiseNoVoice: UInt32 = UInt32(conversationNoiseNoVoice)
    @Transient
    private val _noiseOwnVoice: UInt32 = UInt32(noiseOwnVoice)
    @Transient
    private val _noiseOtherVoice: UInt32 = UInt32(noiseOtherVoice)
    @Transient
    private val _noiseNoVoice: UInt32 = UInt32(noiseNoVoice)
    @Transient
    private val _musicOwnVoice: UInt32 = UInt32(musicOwnVoice)
    @Transient
    private val _musicOtherVoice: UInt32 = UInt32(musicOtherVoice)
    @Transient
    private val _musicNoVoice: UInt32 = UInt32(musicNoVoice)
    @Transient
    private val _quietOwnVoice: UInt32 = UInt32(quietOwnVoice)
    @Transient
    private val _quietOtherVoice: UInt32 = UInt32(quietOtherVoice)
    @Transient
    private val _quietNoVoice: UInt32 = UInt32(quietNoVoice)
    @Transient
    private val _autoStereoZoomOwnVoice: UInt32 = UInt32(autoStereoZoomOwnVoice)
    @Transient
    private val _autoStereoZoomOtherVoice: UInt32 = UInt32(autoStereoZoomOtherVoice)
    @Transient
    private val _autoStereoZoomNoVoice: UInt32 = UInt32(autoStereoZoomNoVoice)
    @Transient
    private val _speechInLoudNoiseDnnNrOwnVoice: UInt32 = UInt32(speechInLoudNoiseDnnNrOwnVoice)
    @Transient
    private val _speechInLoudNoiseDnnNrOtherVoice: UInt32 = UInt32(speechInLoudNoiseDnnNrOtherVoice)
    @Transient
    private val _speechInLoudNoiseDnnNrNoVoice: UInt32 = UInt32(speechInLoudNoiseDnnNrNoVoice)
    /**
     * These last two counters do not follow the own/other/no-voice pattern of the seven groups of
     * three before them. They still sit at the end of both the write and the read sequence.
     */
    @Transient
    private val _algorithmOutputInvalid: UInt32 = UInt32(algorithmOutputInvalid)
    @Transient
    private val _algorithmDisabled: UInt32 = UInt32(algorithmDisabled)

    /**
     * Serializes the struct to bytes.
     * @param byteOrder The byte order to use for multi-byte fields.
     * @return The serialized bytes of the struct.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // Each call builds a fresh stream, so repeated calls never share buffered bytes. byteOrder
        // has no default here, unlike the deserializers, which fall back to LITTLE_ENDIAN. A
        // caller must therefore use the same order on both sides for a round trip to return equal
        // values.
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // Write order defines the wire layout: field k lands at byte offset 4*k. So
        // conversationOneOnOneOwnVoice occupies bytes 0–3, conversationSmallGroupOwnVoice (k=3)
        // bytes 12–15 and algorithmDisabled (k=28) bytes 112–115. Reordering, inserting or
        // removing a line here without the same change in deserializeFrom and
        // SERIALIZED_BYTE_COUNT shifts every later field.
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
        stream.serialize(_speechInLoudNoiseDnnNrOwnVoice)
        stream.serialize(_speechInLoudNoiseDnnNrOtherVoice)
        stream.serialize(_speechInLoudNoiseDnnNrNoVoice)
        stream.serialize(_algorithmOutputInvalid)
        // algorithmDisabled fills the final four bytes. Adding a field after it would change the
        // record length and so the slice size that deserializeArrayFrom uses.
        stream.serialize(_algorithmDisabled)

        // With all 29 fields written, the returned array is expected to be SERIALIZED_BYTE_COUNT
        // long, and deserializeArrayFrom depends on that length when slicing.
        return stream.getBytes()
    }

    /**
     * SERIALIZED_BYTE_COUNT is 4*29 = 116: twenty-nine four-byte UInt32 fields with no header or
     * padding. The decoders live here so a record can be rebuilt without an existing instance.
     */
    companion object {
        /** The size of the serialized form in bytes. */
        public const val SERIALIZED_BYTE_COUNT: Int = 4*29

        /**
         * Returns a [UsageLoggingGhostAutomatVoiceDetectionV2] initialized with data from the given byte array.
         * @param bytes Serialized form of a single [UsageLoggingGhostAutomatVoiceDetectionV2].
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingGhostAutomatVoiceDetectionV2 {
            // Reading starts at the beginning of bytes and stops after 29 fields. With a larger
            // buffer, only the first 116 bytes are decoded and the rest is left unread.
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each call takes the next four bytes from the shared stream, and get() unwraps them
            // to the Long the constructor expects. These statements must stay in exactly the order
            // serialize writes the fields; swapping two lines would silently swap two counters
            // instead of failing.
            val conversationOneOnOneOwnVoice = UInt32.deserializeFrom(stream).get()
            val conversationOneOnOneOtherVoice = UInt32.deserializeFrom(stream).get()
            val conversationOneOnOneNoVoice = UInt32.deserializeFrom(stream).get()
            val conversationSmallGroupOwnVoice = UInt32.deserializeFrom(stream).get()
            val conversationSmallGroupOtherVoice = UInt32.deserializeFrom(stream).get()
            val conversationSmallGroupNoVoice = UInt32.deserializeFrom(stream).get()
            val conversationLargeGroupOwnVoice = UInt32.deserializeFrom(stream).get()
            val conversationLargeGroupOtherVoice = UInt32.deserializeFrom(stream).get()
            val conversationLargeGroupNoVoice = UInt32.deserializeFrom(stream).get()
            val conversationNoiseOwnVoice = UInt32.deserializeFrom(stream).get()
            val conversationNoiseOtherVoice = UInt32.deserializeFrom(stream).get()
            val conversationNoiseNoVoice = UInt32.deserializeFrom(stream).get()
            val noiseOwnVoice = UInt32.deserializeFrom(stream).get()
            val noiseOtherVoice = UInt32.deserializeFrom(stream).get()
            val noiseNoVoice = UInt32.deserializeFrom(stream).get()
            val musicOwnVoice = UInt32.deserializeFrom(stream).get()
            val musicOtherVoice = UInt32.deserializeFrom(stream).get()
            val musicNoVoice = UInt32.deserializeFrom(stream).get()
            val quietOwnVoice = UInt32.deserializeFrom(stream).get()
            val quietOtherVoice = UInt32.deserializeFrom(stream).get()
            val quietNoVoice = UInt32.deserializeFrom(stream).get()
            val autoStereoZoomOwnVoice = UInt32.deserializeFrom(stream).get()
            val autoStereoZoomOtherVoice = UInt32.deserializeFrom(stream).get()
            val autoStereoZoomNoVoice = UInt32.deserializeFrom(stream).get()
            val speechInLoudNoiseDnnNrOwnVoice = UInt32.deserializeFrom(stream).get()
            val speechInLoudNoiseDnnNrOtherVoice = UInt32.deserializeFrom(stream).get()
            val speechInLoudNoiseDnnNrNoVoice = UInt32.deserializeFrom(stream).get()
            val algorithmOutputInvalid = UInt32.deserializeFrom(stream).get()
            val algorithmDisabled = UInt32.deserializeFrom(stream).get()

            // The arguments are positional, so their order must match both the primary
            // constructor's parameter order and the read order above. Since every parameter is a
            // Long, a mismatch still compiles without error.
            return UsageLoggingGhostAutomatVoiceDetectionV2(
            conversationOneOnOneOwnVoice,
            conversationOneOnOneOtherVoice,
            conversationOneOnOneNoVoice,
            conversationSmallGroupOwnVoice,
            conversationSmallGroupOtherVoice,
            conversationSmallGroupNoVoice,
            conversationLargeGroupOwnVoice,
            conversationLargeGroupOtherVoice,
            conversationLargeGroupNoVoice,
            conversationNoiseOwnVoice,
            conversationNoiseOtherVoice,
            conversationNoiseNoVoice,
            noiseOwnVoice,
            noiseOtherVoice,
            noiseNoVoice,
            musicOwnVoice,
            musicOtherVoice,
            musicNoVoice,
            quietOwnVoice,
            quietOtherVoice,
            quietNoVoice,
            autoStereoZoomOwnVoice,
            autoStereoZoomOtherVoice,
            autoStereoZoomNoVoice,
            speechInLoudNoiseDnnNrOwnVoice,
            speechInLoudNoiseDnnNrOtherVoice,
            speechInLoudNoiseDnnNrNoVoice,
            algorithmOutputInvalid,
            algorithmDisabled,
            )
        }

        /**
         * Returns an array of [UsageLoggingGhostAutomatVoiceDetectionV2] initialized with the specified number of items from the given byte array.
         * @param bytes Serialized form of the [UsageLoggingGhostAutomatVoiceDetectionV2] items
         * @param count The number of items to deserialize.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingGhostAutomatVoiceDetectionV2> {
            // Decodes count consecutive records into a growing list, then copies the list into an
            // array. A count of 0, or any negative count, gives an empty range and therefore an
            // empty array.
            val list = arrayListOf<UsageLoggingGhostAutomatVoiceDetectionV2>()
            // One stream spans the whole buffer, so each getBytes call below continues where the
            // previous slice ended.
            val stream = StreamSerializableStream(bytes, byteOrder)

            (0 until count).forEach {
                // Each iteration takes a SERIALIZED_BYTE_COUNT slice and decodes it with the same
                // byteOrder. With count 3, the slices cover bytes 0–115, 116–231 and 232–347, so
                // the buffer must hold at least count*116 bytes.
                list.add(
                    deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                )
            }

            // Array order matches the order in which the records appear in bytes.
            return list.toTypedArray()
        }
    }
}
