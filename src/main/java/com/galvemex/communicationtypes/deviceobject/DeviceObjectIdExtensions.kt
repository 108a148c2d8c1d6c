/*
 * Maps the numeric object id that a device reports back to its DeviceObjectId; null for an id
 * that no DeviceObjectId has, which callers pass over.
 */
package com.galvemex.communicationtypes.deviceobject

import com.galvemex.communicationtypes.generated.DeviceObjectId

fun DeviceObjectId.Companion.createFrom(objectId: Int): DeviceObjectId? =
    DeviceObjectId.entries.firstOrNull { it.objectId == objectId }
