/*
 * The GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING device object: one [GhostAutomatClassToProgramTypeMapping] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Wraps exactly one structure rather than a table, so deserializeFrom takes no ElementSelector and
 * computes no row count.
 */
public class GhostAutomatClassToProgramTypeMappingDeviceObject(value: GhostAutomatClassToProgramTypeMapping) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING
    public val content: GhostAutomatClassToProgramTypeMapping = value

    /**
     * Produces the structure's own eight bytes, four UInt16 fields in declaration order, with no
     * id or header added here.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Reads from the start of bytes, and anything after the first eight is ignored; byteOrder
        // must match the order used when serializing.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): GhostAutomatClassToProgramTypeMappingDeviceObject =
            GhostAutomatClassToProgramTypeMappingDeviceObject(GhostAutomatClassToProgramTypeMapping.deserializeFrom(bytes, byteOrder))
    }
}
