/*
 * Failures of reading or writing one device object, each carrying the object's id and the
 * underlying cause.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId

class SamReadError(val id: DeviceObjectId, cause: Throwable) : Exception("Reading $id failed", cause)

class SamWriteError(val id: DeviceObjectId, cause: Throwable) : Exception("Writing $id failed", cause)
