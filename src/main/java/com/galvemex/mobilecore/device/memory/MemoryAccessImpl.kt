/*
 * Gates device memory reads and writes behind a shared access manager. Each call locks the
 * manager's accessMutex to run a sanity check and raise this access's use count. It then releases
 * the lock while the memory operation runs, and relocks to lower the count. When the check fails,
 * the call returns that failure without touching the count or the memory.
 */
package com.galvemex.mobilecore.device.memory

import com.galvemex.mobilecore.device.ApiAccess
import com.galvemex.mobilecore.device.ApiAccessManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.StateFlow

internal class MemoryAccessImpl @AssistedInject constructor(
    @Assisted private val internalMemoryAccess: InternalMemoryAccess,
    @Assisted private val apiAccessManager: ApiAccessManager,
) : ApiAccess.Memory {

    override val inUse: StateFlow<Boolean> = apiAccessManager.getAccessInUseFlow(apiAccess = this)

    override suspend fun read(type: MemoryType, request: MemoryReadRequest): Result<MemoryBlock> =
        apiAccessManager.useApi(this) {
            internalMemoryAccess.read(type, request)
        }

    override suspend fun read(type: MemoryType, requests: List<MemoryReadRequest>): Result<List<MemoryBlock>> =
        apiAccessManager.useApi(this) {
            internalMemoryAccess.read(type, requests)
        }

    /**
     * Write uses the same gate as both reads: plus one before the operation and minus one after
     * it.
     */
    override suspend fun write(type: MemoryType, blocks: List<MemoryBlock>): Result<Unit> =
        apiAccessManager.useApi(this) {
            internalMemoryAccess.write(type, blocks)
        }
}
