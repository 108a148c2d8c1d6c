/*
 * Starts or ends an atomic access.
 * The fields serialize in declaration order with no tags or padding, so serialize and
 * deserializeFrom must keep the same order; SERIALIZED_BYTE_COUNT is the sum of their sizes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class AtomicAccessAction(
    /** Start or end. */
    public val actionType: AaActionType,
    /** Sequence number of the atomic access, 0 for the first. */
    public val sequenceNumber: Long,
    /** Seconds after which the device drops an unfinished atomic access, 0 for none. */
    public val timeout: Long,
) : StructureType {
    @Transient
    private val _actionType: UInt8 = UInt8(actionType.value)
    @Transient
    private val _sequenceNumber: UInt32 = UInt32(sequenceNumber)
    @Transient
    private val _timeout: UInt32 = UInt32(timeout)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_actionType)
        stream.serialize(_sequenceNumber)
        stream.serialize(_timeout)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 9

        /**
         * Reads a [AtomicAccessAction] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): AtomicAccessAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val actionType = AaActionType.createFromValue(UInt8.deserializeFrom(stream).get())
            val sequenceNumber = UInt32.deserializeFrom(stream).get()
            val timeout = UInt32.deserializeFrom(stream).get()
            return AtomicAccessAction(actionType, sequenceNumber, timeout)
        }
    }
}
