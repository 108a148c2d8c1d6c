/*
 * Test doubles for firmware update code. FakeFirmwareUpdateDevice answers reads from maps and a
 * memory image that the test fills, records each successful write in a list, counts reboots, and
 * can be set to fail a chosen memory or SAM write. testObject makes a device object with fixed
 * serialized bytes. RecordingConnectionManager logs each call as text and always succeeds.
 */
package com.galvemex.firmwareupdate

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.firmwareupdate.connection.ConnectionManager
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionBootLevel
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDeviceDescriptor
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.model.HPWriteCommandId
import com.galvemex.firmwareupdate.model.devicememory.MemoryBlob
import com.galvemex.firmwareupdate.model.devicememory.ReadMemoryRequest

/** A device in memory: what is written is recorded, reads come from the maps and the memory image. */
class FakeFirmwareUpdateDevice(override var descriptor: FirmwareUpdateDeviceDescriptor) : FirmwareUpdateDevice {
    /**
     * Test-filled answers for readHp, readFile and readSam, plus the memory image that readMemory
     * slices; a missing key fails the read.
     */
    val hp = mutableMapOf<HPReadCommandId, UByteArray>()
    val files = mutableMapOf<Int, UByteArray>()
    val sam = mutableMapOf<DeviceObjectId, DeviceObject>()
    var memory = UByteArray(0)

    /**
     * Every successful write in arrival order, for assertions; memoryWrites and samWrites hold
     * single blobs and objects, not calls.
     */
    val hpWrites = mutableListOf<Pair<HPWriteCommandId, UByteArray>>()
    val memoryWrites = mutableListOf<MemoryBlob>()
    val samWrites = mutableListOf<DeviceObject>()
    var reboots = 0

    /** Index of the memory write (counted over all writes) that fails, if any. */
    var failMemoryWriteAt: Int? = null
    /** The SAM write whose list holds an object with this id fails. */
    var failSamWriteOf: DeviceObjectId? = null

    /**
     * Hands out a copy, so a caller changing the bytes leaves the stored answer as set.
     */
    override suspend fun readHp(commandId: HPReadCommandId) =
        hp[commandId]?.let { Result.success(it.copyOf()) } ?: Result.failure(IllegalStateException("no $commandId"))

    override suspend fun writeHp(commandId: HPWriteCommandId, data: UByteArray): Result<Unit> {
        hpWrites += commandId to data.copyOf()
        // Writing identification also makes it readable back through readHp.
        if (commandId == HPWriteCommandId.IDENTIFICATION) hp[HPReadCommandId.IDENTIFICATION] = data.copyOf()
        return Result.success(Unit)
    }

    override suspend fun readFile(fileId: Int) =
        files[fileId]?.let { Result.success(it) } ?: Result.failure(IllegalStateException("no file $fileId"))

    /**
     * copyOfRange throws for a range beyond memory, and runCatching turns that into a failed
     * result. With memory empty, any request of nonzero length fails.
     */
    override suspend fun readMemory(requests: List<ReadMemoryRequest>) = runCatching {
        requests.map { MemoryBlob(it.address.toUInt(), memory.copyOfRange(it.address, it.address + it.length.toInt())) }
    }

    override suspend fun writeMemory(blobs: List<MemoryBlob>): Result<Unit> {
        // Compares against the number of blobs recorded so far. A failing call records nothing, so
        // every later call fails too.
        if (memoryWrites.size == failMemoryWriteAt) return Result.failure(IllegalStateException("write failed"))
        memoryWrites += blobs
        return Result.success(Unit)
    }

    override suspend fun readSam(id: DeviceObjectId) =
        sam[id]?.let { Result.success(it) } ?: Result.failure(IllegalStateException("no $id"))

    override suspend fun writeSam(deviceObjects: List<DeviceObject>): Result<Unit> {
        // The whole list is refused, and nothing recorded, when any object has the chosen id.
        if (deviceObjects.any { it.id == failSamWriteOf }) return Result.failure(IllegalStateException("SAM write failed"))
        samWrites += deviceObjects
        return Result.success(Unit)
    }

    override suspend fun reboot(): Result<Unit> {
        reboots++
        return Result.success(Unit)
    }
}

/** An object of the given id whose serialized form is bytes. */
fun testObject(id: DeviceObjectId, vararg bytes: Byte): DeviceObject = object : DeviceObject() {
    override val id = id
    // The given bytes are returned whatever byteOrder asks for.
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = bytes.toTypedArray()
}

/** Records the calls as text, e.g. "connect ConnectivityLevel". */
class RecordingConnectionManager : ConnectionManager {
    /**
     * Calls in order, keeping only the boot level from the arguments; every call succeeds.
     */
    val calls = mutableListOf<String>()

    override suspend fun connect(
        device: FirmwareUpdateDevice,
        bootLevel: ConnectionBootLevel,
        allowBootUpdate: Boolean,
        withoutRetry: Boolean,
    ): Result<Unit> {
        calls += "connect $bootLevel"
        return Result.success(Unit)
    }

    override suspend fun reboot(
        device: FirmwareUpdateDevice,
        bootLevel: ConnectionBootLevel,
        ofRebootFlow: Boolean,
        withoutRetry: Boolean,
    ): Result<Unit> {
        calls += "reboot $bootLevel"
        return Result.success(Unit)
    }

    override suspend fun disconnect(device: FirmwareUpdateDevice) {
        calls += "disconnect"
    }
}
