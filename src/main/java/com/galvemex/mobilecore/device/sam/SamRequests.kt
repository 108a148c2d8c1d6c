package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ItemCountDescriptor
import com.galvemex.communicationtypes.generated.DeviceObjectId

/** What the product information says of a device object the device supports */
data class ObjectInformation(
    val id: DeviceObjectId,
    val notifiable: Boolean,
    val itemCountDescriptor: ItemCountDescriptor,
)

/** A read of device objects */
sealed interface SamReadRequest {
    val id: DeviceObjectId
}

/** A read of a whole single (non-table) object */
data class SingularSamReadRequest(override val id: DeviceObjectId) : SamReadRequest

/** A write of one device object */
data class SamWriteRequest(val deviceObject: DeviceObject)
