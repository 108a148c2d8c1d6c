/*
 * The CONFIG_TRANSACTION_STATE device object: one [ConfigTransactionState] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Holds one ConfigTransactionState under the CONFIG_TRANSACTION_STATE id, and serialize returns
 * the structure's own bytes unchanged, with no header or id put in front.
 */
public class ConfigTransactionStateDeviceObject(value: ConfigTransactionState) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.CONFIG_TRANSACTION_STATE
    public val content: ConfigTransactionState = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Defaults to little-endian, the same default the dispatcher in
        // DeviceObjectIdDeserialization.kt uses, so pass the order the bytes were written in.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ConfigTransactionStateDeviceObject =
            ConfigTransactionStateDeviceObject(ConfigTransactionState.deserializeFrom(bytes, byteOrder))
    }
}
