package com.galvemex.mobilecore.device

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.file.FileInformation
import com.galvemex.mobilecore.device.hp.HpAccess
import com.galvemex.mobilecore.device.memory.MemoryAccess
import com.galvemex.mobilecore.device.sam.ObjectInformation
import com.galvemex.mobilecore.device.sam.SamReadRequest
import com.galvemex.mobilecore.device.sam.SamWriteRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KClass

/**
 * The kinds of device access handed to apps. Each counts its uses in the ApiAccessManager, which
 * refuses one whose compatible set (getCompatibleApis) excludes a kind in use.
 */
sealed interface ApiAccess {
    val inUse: StateFlow<Boolean>

    /** File access by signed ids, as apps hold them */
    interface File : ApiAccess {
        val fileSystemInformation: StateFlow<Map<String, FileInformation>>
        suspend fun read(fileId: Int): Result<UByteArray>
        suspend fun readPartial(fileId: Int, start: Int, length: Int): Result<UByteArray>
        suspend fun write(fileId: Int, data: ByteArray): Result<Unit>
        suspend fun writePartial(fileId: Int, fullFileData: ByteArray, start: Int, length: Int): Result<Unit>
    }

    interface Memory : ApiAccess, MemoryAccess

    interface Hp : ApiAccess, HpAccess

    interface Sam : ApiAccess {
        val supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>
        suspend fun read(request: SamReadRequest): Result<DeviceObject>
        suspend fun read(requests: List<SamReadRequest>): Result<List<DeviceObject>>
        suspend fun write(request: SamWriteRequest): Result<Unit>
        suspend fun write(requests: List<SamWriteRequest>): Result<Unit>
        suspend fun subscribe(deviceObjectIds: Set<DeviceObjectId>): Flow<List<DeviceObject>>
    }

    /** Bulk transfers that take the link for themselves */
    interface Fragmentation : ApiAccess
}

/** Raised when an access is asked for while incompatible ones are in use */
class ApiNotAvailableForUseError(val apisInUse: List<String>) : Exception("API not available, in use: $apisInUse")

fun KClass<out ApiAccess>.getName(): String = simpleName ?: toString()

/**
 * SAM and HP go with everything. File, memory and fragmentation each go only with themselves and
 * SAM and HP: file and raw memory access write the same non-volatile memory, and a fragmented
 * transfer holds the link.
 */
fun getCompatibleApis(kClass: KClass<out ApiAccess>): Set<KClass<out ApiAccess>> {
    val everything = setOf(ApiAccess.File::class, ApiAccess.Memory::class, ApiAccess.Hp::class, ApiAccess.Sam::class, ApiAccess.Fragmentation::class)
    val kind = everything.firstOrNull { it.java.isAssignableFrom(kClass.java) } ?: return emptySet()
    return when (kind) {
        ApiAccess.Sam::class, ApiAccess.Hp::class -> everything
        else -> setOf(kind, ApiAccess.Sam::class, ApiAccess.Hp::class)
    }
}
