/*
 * Takes or releases the object server lock.
 * The fields serialize in declaration order with no tags or padding, so serialize and
 * deserializeFrom must keep the same order; SERIALIZED_BYTE_COUNT is the sum of their sizes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ServerLockAction(
    /** Lock or unlock. */
    public val lockActionType: LockActionType,
    /** Release the lock when the connection drops. */
    public val unlockOnDisconnect: Boolean,
) : StructureType {
    @Transient
    private val _lockActionType: UInt8 = UInt8(lockActionType.value)
    @Transient
    private val _unlockOnDisconnect: Bool = Bool(unlockOnDisconnect)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_lockActionType)
        stream.serialize(_unlockOnDisconnect)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        /**
         * Reads a [ServerLockAction] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ServerLockAction {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val lockActionType = LockActionType.createFromValue(UInt8.deserializeFrom(stream).get())
            val unlockOnDisconnect = Bool.deserializeFrom(stream).get()
            return ServerLockAction(lockActionType, unlockOnDisconnect)
        }
    }
}
