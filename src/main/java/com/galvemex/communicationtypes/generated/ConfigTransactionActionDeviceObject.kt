/*
 * The CONFIG_TRANSACTION_ACTION device object: one [ConfigTransactionActionBox] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

public class ConfigTransactionActionDeviceObject(value: ConfigTransactionActionBox) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.CONFIG_TRANSACTION_ACTION
    public val content: ConfigTransactionActionBox = value

    /**
     * Yields a single byte holding the action's value: 0 for OPEN and 1 for COMMIT. Byte order
     * makes no difference for one byte.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Reads only the first byte. An empty array throws from the stream read, and a byte such
        // as 2 throws from ConfigTransactionAction.createFromValue, because no entry has that
        // value.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ConfigTransactionActionDeviceObject =
            ConfigTransactionActionDeviceObject(ConfigTransactionActionBox.deserializeFrom(bytes, byteOrder))
    }
}
