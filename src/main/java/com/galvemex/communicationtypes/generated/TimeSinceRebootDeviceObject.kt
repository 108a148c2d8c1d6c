/*
 * The TIME_SINCE_REBOOT device object: one [TimeSinceReboot] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Carries one TimeSinceReboot, whose single UInt32 seconds count makes the payload 4 bytes long.
 */
public class TimeSinceRebootDeviceObject(value: TimeSinceReboot) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.TIME_SINCE_REBOOT
    public val content: TimeSinceReboot = value

    /**
     * Returns those 4 bytes unchanged from the structure, in the given byteOrder.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Reads the first 4 bytes as the seconds count, little-endian unless told otherwise; later
        // bytes are ignored, as in TimeSinceReboot.deserializeFrom.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TimeSinceRebootDeviceObject =
            TimeSinceRebootDeviceObject(TimeSinceReboot.deserializeFrom(bytes, byteOrder))
    }
}
