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
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class MemoryAccessImpl @AssistedInject constructor(
    @Assisted private val internalMemoryAccess: InternalMemoryAccess,
    @Assisted private val apiAccessManager: ApiAccessManager,
) : ApiAccess.Memory {

    override val inUse: StateFlow<Boolean> = apiAccessManager.getAccessInUseFlow(apiAccess = this)

    override suspend fun read(type: MemoryType, request: MemoryReadRequest): Result<MemoryBlock> {
        // The check and the increment share one locked section, so other holders of accessMutex
        // cannot act between them.
        apiAccessManager.accessMutex.withLock {
            // A failed check returns straight out of read (a non-local return from the inline
            // lambda), leaving the count unchanged.
            apiAccessManager.apiAccessSanityCheck(apiAccess = this).getOrElse { e -> return Result.failure(e) }
            apiAccessManager.updateUses(apiAccess = this, 1)
        }

        // The lock is not held here, so a long operation does not block other accesses.
        val ret = try {
            internalMemoryAccess.read(type, request)
        } finally {
            withContext(NonCancellable) {
                apiAccessManager.accessMutex.withLock {
                    apiAccessManager.updateUses(apiAccess = this@MemoryAccessImpl, -1)
                }
            }
        }

        return ret
    }

    override suspend fun read(type: MemoryType, requests: List<MemoryReadRequest>): Result<List<MemoryBlock>> {
        apiAccessManager.accessMutex.withLock {
            apiAccessManager.apiAccessSanityCheck(apiAccess = this).getOrElse { e -> return Result.failure(e) }
            apiAccessManager.updateUses(apiAccess = this, 1)
        }

        val ret = try {
            internalMemoryAccess.read(type, requests)
        } finally {
            withContext(NonCancellable) {
                apiAccessManager.accessMutex.withLock {
                    apiAccessManager.updateUses(apiAccess = this@MemoryAccessImpl, -1)
                }
            }
        }

        return ret
    }

    /**
     * Write uses the same gate as both reads: plus one before the operation and minus one after
     * it.
     */
    override suspend fun write(type: MemoryType, blocks: List<MemoryBlock>): Result<Unit> {
        apiAccessManager.accessMutex.withLock {
            apiAccessManager.apiAccessSanityCheck(apiAccess = this).getOrElse { e -> return Result.failure(e) }
            apiAccessManager.updateUses(apiAccess = this, 1)
        }

        val ret = try {
            internalMemoryAccess.write(type, blocks)
        } finally {
            withContext(NonCancellable) {
                apiAccessManager.accessMutex.withLock {
                    apiAccessManager.updateUses(apiAccess = this@MemoryAccessImpl, -1)
                }
            }
        }

        return ret
    }
}
