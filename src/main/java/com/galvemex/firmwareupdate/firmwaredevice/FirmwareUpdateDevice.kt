package com.galvemex.firmwareupdate.firmwaredevice

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.model.HPWriteCommandId
import com.galvemex.firmwareupdate.model.devicememory.MemoryBlob
import com.galvemex.firmwareupdate.model.devicememory.ReadMemoryRequest

/** The access to one connected hearing device that reading its data and updating its firmware need. */
interface FirmwareUpdateDevice {
    val descriptor: FirmwareUpdateDeviceDescriptor

    suspend fun readHp(commandId: HPReadCommandId): Result<UByteArray>

    suspend fun writeHp(commandId: HPWriteCommandId, data: UByteArray): Result<Unit>

    suspend fun readFile(fileId: Int): Result<UByteArray>

    /** One blob per request, in request order. */
    suspend fun readMemory(requests: List<ReadMemoryRequest>): Result<List<MemoryBlob>>

    suspend fun writeMemory(blobs: List<MemoryBlob>): Result<Unit>

    suspend fun readSam(id: DeviceObjectId): Result<DeviceObject>

    /** Writes the objects in list order. */
    suspend fun writeSam(deviceObjects: List<DeviceObject>): Result<Unit>

    suspend fun reboot(): Result<Unit>
}
