/*
 * The order in which the bytes of a multi-byte value are laid out when a device object is
 * serialized. Hearing devices use LITTLE_ENDIAN, the default of every deserializer.
 */
package com.galvemex.communicationtypes.controller

enum class ByteOrder {
    LITTLE_ENDIAN,
    BIG_ENDIAN,
}
