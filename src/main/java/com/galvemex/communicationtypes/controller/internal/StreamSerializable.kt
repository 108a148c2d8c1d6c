/*
 * Anything that a StreamSerializableStream can append: the primitive field types and the
 * structures made of them.
 */
package com.galvemex.communicationtypes.controller.internal

import com.galvemex.communicationtypes.controller.ByteOrder

interface StreamSerializable {
    /**
     * Serializes the value to bytes laid out in [byteOrder].
     */
    fun serialize(byteOrder: ByteOrder): Array<Byte>
}
