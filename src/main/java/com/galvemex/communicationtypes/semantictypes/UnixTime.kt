/*
 * A point in time as whole seconds since 1970-01-01 UTC, serialized as an unsigned 32-bit value.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable

/**
 * Both directions go through one UInt32, so SERIALIZED_BYTE_COUNT is borrowed from UInt32 rather
 * than written out.
 */
@Serializable
data class UnixTime(val seconds: Long) : StreamSerializable {

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = UInt32(seconds).serialize(byteOrder)

    companion object {
        const val SERIALIZED_BYTE_COUNT: Int = UInt32.SERIALIZED_BYTE_COUNT

        // Reads from the caller's stream and leaves it past these bytes, so a UnixTime can sit
        // among other fields; the stream sets the byte order.
        fun deserializeFrom(stream: StreamSerializableStream): UnixTime =
            UnixTime(UInt32.deserializeFrom(stream).get())
    }
}
