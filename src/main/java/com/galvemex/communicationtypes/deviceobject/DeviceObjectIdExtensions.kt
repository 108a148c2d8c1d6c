/*
 * Maps the numeric object id that a device reports back to its DeviceObjectId.
 */
package com.galvemex.communicationtypes.deviceobject

import com.galvemex.communicationtypes.generated.DeviceObjectId

fun DeviceObjectId.Companion.createFrom(objectId: Int): DeviceObjectId =
    DeviceObjectId.entries.firstOrNull { it.objectId == objectId }
        ?: throw IllegalArgumentException("Unknown device object id: $objectId")
