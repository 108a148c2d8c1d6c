package com.galvemex.nativemonitoring.device

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.device.samaccess.SingularSamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.SingularSamWriteRequest
import kotlinx.coroutines.flow.StateFlow

/** A hearing device as the monitoring features use it: its object store (SAM) and what it supports. */
interface MonitoringDevice {
    val serialNumber: String

    /** The objects the connected device supports; null while that is not known (not connected). */
    val supportedObjects: StateFlow<Set<DeviceObjectId>?>

    suspend fun read(request: SingularSamReadRequest, priority: ObjectAccessPriority): Result<DeviceObject>

    /** Writes the requests in list order. */
    suspend fun write(requests: List<SingularSamWriteRequest>): Result<Unit>
}
