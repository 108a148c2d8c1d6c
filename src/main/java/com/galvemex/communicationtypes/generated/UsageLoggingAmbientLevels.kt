/*
 * Holds 25 unsigned 32-bit counters, one per pairing of five SNR levels with five SPL levels, and
 * converts them to and from a fixed-layout byte array. The constructor wraps each Long in a
 * private UInt32 field. serialize writes those wrappers in declaration order to a
 * StreamSerializableStream, and deserializeFrom reads 25 UInt32 values back in the same order.
 * deserializeArrayFrom cuts a buffer into consecutive SERIALIZED_BYTE_COUNT slices and decodes
 * each one. The field order in the constructor, serialize, deserializeFrom and toString must stay
 * identical, because the binary layout is purely positional and carries no field tags.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Usage logging values for 25 ambient categories, each combining a Signal Noise Ratio (SNR)
 * level with a Sound Pressure Level (SPL) level.
 *
 * Every value is serialized as an unsigned 32-bit integer.
 */
@Serializable
public data class UsageLoggingAmbientLevels(
    val veryLowSNRVeryLowSPL: Long,
    val veryLowSNRLowSPL: Long,
    val veryLowSNRMidSPL: Long,
    val veryLowSNRHighSPL: Long,
    val veryLowSNRVeryHighSPL: Long,
    val lowSNRVeryLowSPL: Long,
    val lowSNRLowSPL: Long,
    val lowSNRMidSPL: Long,
    val lowSNRHighSPL: Long,
    val lowSNRVeryHighSPL: Long,
    val midSNRVeryLowSPL: Long,
    val midSNRLowSPL: Long,
    val midSNRMidSPL: Long,
    val midSNRHighSPL: Long,
    val midSNRVeryHighSPL: Long,
    val highSNRVeryLowSPL: Long,
    val highSNRLowSPL: Long,
    val highSNRMidSPL: Long,
    val highSNRHighSPL: Long,
    val highSNRVeryHighSPL: Long,
    val veryHighSNRVeryLowSPL: Long,
    val veryHighSNRLowSPL: Long,
    val veryHighSNRMidSPL: Long,
    val veryHighSNRHighSPL: Long,
    val veryHighSNRVeryHighSPL: Long
    ) : StructureType {

    @Transient
    private val _veryLowSNRVeryLowSPL: UInt32 = UInt32(veryLowSNRVeryLowSPL)
    @Transient
    private val _veryLowSNRLowSPL: UInt32 = UInt32(veryLowSNRLowSPL)
    @Transient
    private val _veryLowSNRMidSPL: UInt32 = UInt32(veryLowSNRMidSPL)
    @Transient
    private val _veryLowSNRHighSPL: UInt32 = UInt32(veryLowSNRHighSPL)
    @Transient
    private val _veryLowSNRVeryHighSPL: UInt32 = UInt32(veryLowSNRVeryHighSPL)
    @Transient
    private val _lowSNRVeryLowSPL: UInt32 = UInt32(lowSNRVeryLowSPL)
    @Transient
    private val _lowSNRLowSPL: UInt32 = UInt32(lowSNRLowSPL)
    @Transient
    private val _lowSNRMidSPL: UInt32 = UInt32(lowSNRMidSPL)
    @Transient
    private val _lowSNRHighSPL: UInt32 = UInt32(lowSNRHighSPL)
    @Transient
    private val _lowSNRVeryHighSPL: UInt32 = UInt32(lowSNRVeryHighSPL)
    @Transient
    private val _midSNRVeryLowSPL: UInt32 = UInt32(midSNRVeryLowSPL)
    @Transient
    private val _midSNRLowSPL: UInt32 = UInt32(midSNRLowSPL)
    /**
     * The middle cell of the 5×5 grid is index 12 in declaration order, so it sits at byte offsets
     * 48 to 51 of the serialized form.
     */
    @Transient
    private val _midSNRMidSPL: UInt32 = UInt32(midSNRMidSPL)
    @Transient
    private val _midSNRHighSPL: UInt32 = UInt32(midSNRHighSPL)
    @Transient
    private val _midSNRVeryHighSPL: UInt32 = UInt32(midSNRVeryHighSPL)
    @Transient
    private val _highSNRVeryLowSPL: UInt32 = UInt32(highSNRVeryLowSPL)
    @Transient
    private val _highSNRLowSPL: UInt32 = UInt32(highSNRLowSPL)
    @Transient
    private val _highSNRMidSPL: UInt32 = UInt32(highSNRMidSPL)
    @Transient
    private val _highSNRHighSPL: UInt32 = UInt32(highSNRHighSPL)
    @Transient
    private val _highSNRVeryHighSPL: UInt32 = UInt32(highSNRVeryHighSPL)
    @Transient
    private val _veryHighSNRVeryLowSPL: UInt32 = UInt32(veryHighSNRVeryLowSPL)
    @Transient
    private val _veryHighSNRLowSPL: UInt32 = UInt32(veryHighSNRLowSPL)
    @Transient
    private val _veryHighSNRMidSPL: UInt32 = UInt32(veryHighSNRMidSPL)
    @Transient
    private val _veryHighSNRHighSPL: UInt32 = UInt32(veryHighSNRHighSPL)
    /**
     * This is the last wrapper. A new category needs a wrapper here, a write in serialize, a read
     * in deserializeFrom, a constructor argument, and a larger SERIALIZED_BYTE_COUNT, all in the
     * same position.
     */
    @Transient
    private val _veryHighSNRVeryHighSPL: UInt32 = UInt32(veryHighSNRVeryHighSPL)

    /**
     * Serializes the object to a byte array using the specified byte order.
     *
     * @param byteOrder The byte order which shall be used for serialization.
     *
     * @return The [Array] representing the object.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // The stream is created without input bytes, so it acts as an output buffer. byteOrder
        // decides how each UInt32 lays out its four bytes.
        val outputStream = StreamSerializableStream(byteOrder = byteOrder)

        // SNR level is the outer loop and SPL the inner one, and each write appends four bytes. So
        // veryLowSNRVeryLowSPL fills offsets 0 to 3, and lowSNRVeryLowSPL, the sixth write, starts
        // at offset 20 (5 × 4).
        outputStream.serialize(_veryLowSNRVeryLowSPL)
        outputStream.serialize(_veryLowSNRLowSPL)
        outputStream.serialize(_veryLowSNRMidSPL)
        outputStream.serialize(_veryLowSNRHighSPL)
        outputStream.serialize(_veryLowSNRVeryHighSPL)
        outputStream.serialize(_lowSNRVeryLowSPL)
        outputStream.serialize(_lowSNRLowSPL)
        outputStream.serialize(_lowSNRMidSPL)
        outputStream.serialize(_lowSNRHighSPL)
        outputStream.serialize(_lowSNRVeryHighSPL)
        outputStream.serialize(_midSNRVeryLowSPL)
        outputStream.serialize(_midSNRLowSPL)
        outputStream.serialize(_midSNRMidSPL)
        outputStream.serialize(_midSNRHighSPL)
        outputStream.serialize(_midSNRVeryHighSPL)
        outputStream.serialize(_highSNRVeryLowSPL)
        outputStream.serialize(_highSNRLowSPL)
        outputStream.serialize(_highSNRMidSPL)
        outputStream.serialize(_highSNRHighSPL)
        outputStream.serialize(_highSNRVeryHighSPL)
        outputStream.serialize(_veryHighSNRVeryLowSPL)
        outputStream.serialize(_veryHighSNRLowSPL)
        outputStream.serialize(_veryHighSNRMidSPL)
        outputStream.serialize(_veryHighSNRHighSPL)
        // This is the 25th write, which ends at byte 99. That matches the 100 bytes
        // deserializeArrayFrom assumes per record.
        outputStream.serialize(_veryHighSNRVeryHighSPL)

        // The returned array should be SERIALIZED_BYTE_COUNT long. deserializeArrayFrom relies on
        // that length as its stride, so every record must be exactly that long.
        return outputStream.bytes
    }

    /**
     * The output lists only the 25 constructor values, in declaration order, and never shows the
     * private UInt32 wrappers.
     */
    override fun toString(): String {
        return "UsageLoggingAmbientLevels(" +
            "veryLowSNRVeryLowSPL=$veryLowSNRVeryLowSPL, " +
            "veryLowSNRLowSPL=$veryLowSNRLowSPL, " +
            "veryLowSNRMidSPL=$veryLowSNRMidSPL, " +
            "veryLowSNRHighSPL=$veryLowSNRHighSPL, " +
            "veryLowSNRVeryHighSPL=$veryLowSNRVeryHighSPL, " +
            "lowSNRVeryLowSPL=$lowSNRVeryLowSPL, " +
            "lowSNRLowSPL=$lowSNRLowSPL, " +
            "lowSNRMidSPL=$lowSNRMidSPL, " +
            "lowSNRHighSPL=$lowSNRHighSPL, " +
            "lowSNRVeryHighSPL=$lowSNRVeryHighSPL, " +
            "midSNRVeryLowSPL=$midSNRVeryLowSPL, " +
            "midSNRLowSPL=$midSNRLowSPL, " +
            "midSNRMidSPL=$midSNRMidSPL, " +
            "midSNRHighSPL=$midSNRHighSPL, " +
            "midSNRVeryHighSPL=$midSNRVeryHighSPL, " +
            "highSNRVeryLowSPL=$highSNRVeryLowSPL, " +
            "highSNRLowSPL=$highSNRLowSPL, " +
            "highSNRMidSPL=$highSNRMidSPL, " +
            "highSNRHighSPL=$highSNRHighSPL, " +
            "highSNRVeryHighSPL=$highSNRVeryHighSPL, " +
            "veryHighSNRVeryLowSPL=$veryHighSNRVeryLowSPL, " +
            "veryHighSNRLowSPL=$veryHighSNRLowSPL, " +
            "veryHighSNRMidSPL=$veryHighSNRMidSPL, " +
            "veryHighSNRHighSPL=$veryHighSNRHighSPL, " +
            "veryHighSNRVeryHighSPL=$veryHighSNRVeryHighSPL)"
    }

    /**
     * Both decoders live here, so callers can rebuild instances without an existing object.
     */
    companion object {

        /**
         * The value is 25 fields × 4 bytes each. deserializeArrayFrom uses it as the fixed
         * distance between consecutive records in a packed buffer.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 100

        /**
         * Deserializes an [Array] to a [UsageLoggingAmbientLevels] using the
         * specified byte order.
         *
         * @param bytes The [Array] to deserialize.
         * @param byteOrder The byte order which shall be used for
         * deserialization.
         *
         * @return The deserialized object.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingAmbientLevels {
            // The stream wraps the input bytes, and each UInt32.deserializeFrom call consumes the
            // next value from its read position. Bytes after the first 100 are left unread and
            // ignored.
            val inputStream = StreamSerializableStream(bytes, byteOrder = byteOrder)

            // The reads must follow the same SNR-outer, SPL-inner order that serialize writes. The
            // first four bytes always become veryLowSNRVeryLowSPL, regardless of content.
            val veryLowSNRVeryLowSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            // get() unwraps the decoded UInt32 into the Long that the constructor expects.
            val veryLowSNRVeryLowSPL = veryLowSNRVeryLowSPLDeserializationResult.get()
            val veryLowSNRLowSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val veryLowSNRLowSPL = veryLowSNRLowSPLDeserializationResult.get()
            val veryLowSNRMidSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val veryLowSNRMidSPL = veryLowSNRMidSPLDeserializationResult.get()
            val veryLowSNRHighSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val veryLowSNRHighSPL = veryLowSNRHighSPLDeserializationResult.get()
            val veryLowSNRVeryHighSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val veryLowSNRVeryHighSPL = veryLowSNRVeryHighSPLDeserializationResult.get()
            val lowSNRVeryLowSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val lowSNRVeryLowSPL = lowSNRVeryLowSPLDeserializationResult.get()
            val lowSNRLowSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val lowSNRLowSPL = lowSNRLowSPLDeserializationResult.get()
            val lowSNRMidSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val lowSNRMidSPL = lowSNRMidSPLDeserializationResult.get()
            val lowSNRHighSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val lowSNRHighSPL = lowSNRHighSPLDeserializationResult.get()
            val lowSNRVeryHighSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val lowSNRVeryHighSPL = lowSNRVeryHighSPLDeserializationResult.get()
            val midSNRVeryLowSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val midSNRVeryLowSPL = midSNRVeryLowSPLDeserializationResult.get()
            val midSNRLowSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val midSNRLowSPL = midSNRLowSPLDeserializationResult.get()
            val midSNRMidSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val midSNRMidSPL = midSNRMidSPLDeserializationResult.get()
            // This is the 14th read, covering bytes 52 to 55. Its position must equal that of
            // _midSNRHighSPL in serialize.
            val midSNRHighSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val midSNRHighSPL = midSNRHighSPLDeserializationResult.get()
            val midSNRVeryHighSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val midSNRVeryHighSPL = midSNRVeryHighSPLDeserializationResult.get()
            val highSNRVeryLowSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val highSNRVeryLowSPL = highSNRVeryLowSPLDeserializationResult.get()
            val highSNRLowSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val highSNRLowSPL = highSNRLowSPLDeserializationResult.get()
            val highSNRMidSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val highSNRMidSPL = highSNRMidSPLDeserializationResult.get()
            val highSNRHighSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val highSNRHighSPL = highSNRHighSPLDeserializationResult.get()
            val highSNRVeryHighSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val highSNRVeryHighSPL = highSNRVeryHighSPLDeserializationResult.get()
            val veryHighSNRVeryLowSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val veryHighSNRVeryLowSPL = veryHighSNRVeryLowSPLDeserializationResult.get()
            val veryHighSNRLowSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val veryHighSNRLowSPL = veryHighSNRLowSPLDeserializationResult.get()
            val veryHighSNRMidSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val veryHighSNRMidSPL = veryHighSNRMidSPLDeserializationResult.get()
            val veryHighSNRHighSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            val veryHighSNRHighSPL = veryHighSNRHighSPLDeserializationResult.get()
            val veryHighSNRVeryHighSPLDeserializationResult =
                UInt32.deserializeFrom(inputStream)
            // This is the final read, covering bytes 96 to 99, and it completes one full record.
            val veryHighSNRVeryHighSPL = veryHighSNRVeryHighSPLDeserializationResult.get()

            // The arguments are positional. Swapping two lines here would compile but silently
            // move values between categories, because every parameter has the same Long type.
            return UsageLoggingAmbientLevels(
                veryLowSNRVeryLowSPL, 
                veryLowSNRLowSPL, 
                veryLowSNRMidSPL, 
                veryLowSNRHighSPL, 
                veryLowSNRVeryHighSPL, 
                lowSNRVeryLowSPL, 
                lowSNRLowSPL, 
                lowSNRMidSPL, 
                lowSNRHighSPL, 
                lowSNRVeryHighSPL, 
                midSNRVeryLowSPL, 
                midSNRLowSPL, 
                midSNRMidSPL, 
                midSNRHighSPL, 
                midSNRVeryHighSPL, 
                highSNRVeryLowSPL, 
                highSNRLowSPL, 
                highSNRMidSPL, 
                highSNRHighSPL, 
                highSNRVeryHighSPL, 
                veryHighSNRVeryLowSPL, 
                veryHighSNRLowSPL, 
                veryHighSNRMidSPL, 
                veryHighSNRHighSPL, 
                veryHighSNRVeryHighSPL
            )
        }

     /**
      * Decodes count records packed back to back, each SERIALIZED_BYTE_COUNT bytes long, all using
      * one byte order. For example, count = 3 reads bytes 0–99, 100–199 and 200–299, and any
      * trailing bytes are ignored. With count = 0 the loop never runs and an empty array is
      * returned.
      */
     fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingAmbientLevels> {
      // A growable list collects the records, which are then turned into an array at the end.
      val result = mutableListOf<UsageLoggingAmbientLevels>()
      // One stream over the whole buffer keeps track of how far the records have been consumed.
      val inputStream = StreamSerializableStream(bytes, byteOrder = byteOrder)

      for (i in 0 until count) {
        // getBytes takes the next 100-byte slice from the shared stream. deserializeFrom then
        // opens its own stream over that slice, so each record's reads start at its own offset 0.
        result.add(deserializeFrom(inputStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }

      // The records keep the order they had in the buffer, so the element at index i came from
      // bytes i × 100 onward.
      return result.toTypedArray()
    }
    }
}
