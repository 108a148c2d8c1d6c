/*
 * The wall-clock time of the device's last boot, written by the app.
 * The fields serialize in declaration order with no tags or padding, so serialize and
 * deserializeFrom must keep the same order; SERIALIZED_BYTE_COUNT is the sum of their sizes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.UnixTime
import kotlinx.serialization.Serializable

@Serializable
public data class UnixTimeOfBoot(
    /** Time of the last boot. */
    public val unixTimeOfBoot: UnixTime,
) : StructureType {
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(unixTimeOfBoot)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 4

        /**
         * Reads a [UnixTimeOfBoot] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UnixTimeOfBoot {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val unixTimeOfBoot = UnixTime.deserializeFrom(stream)
            return UnixTimeOfBoot(unixTimeOfBoot)
        }
    }
}
