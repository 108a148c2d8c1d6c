/*
 * Wraps an InternalSamAccess so that every read, write and subscription counts as a use of this
 * access object in the ApiAccessManager. One-shot reads and writes run the manager's sanity check
 * and add a use under the manager's accessMutex. They call the internal access outside that lock,
 * then remove the use under the lock again. Subscriptions instead take a handle from increaseUses,
 * keep it in a list guarded by useHandleMutex, and give a handle back when the flow completes, so
 * each increase needs exactly one matching decrease.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.ApiAccess
import com.galvemex.mobilecore.device.ApiAccessManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SamAccessImpl @AssistedInject constructor(
    @Assisted
    private val scope: CoroutineScope,
    @Assisted
    internal val internalSamAccess: InternalSamAccess,
    @Assisted
    private val apiAccessManager: ApiAccessManager
) : ApiAccess.Sam {

    /**
     * The manager tracks usage per access instance, so this flow reflects only uses registered
     * with this object.
     */
    override val inUse: StateFlow<Boolean> =
        apiAccessManager.getAccessInUseFlow(this)

    override var supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>> =
        internalSamAccess.supportedObjects

    private val useHandleMutex = Mutex()
    /**
     * Handles are released oldest first, so a decrease returns the oldest stored handle, not
     * necessarily the one its own subscription took.
     */
    private val useHandles = mutableListOf<ApiAccessManager.IncreaseHandle>()

    override suspend fun read(request: SamReadRequest): Result<DeviceObject> =
        apiAccessManager.useApi(this) {
            internalSamAccess.read(request)
        }

    override suspend fun read(requests: List<SamReadRequest>): Result<List<DeviceObject>> =
        apiAccessManager.useApi(this) {
            internalSamAccess.read(requests)
        }

    override suspend fun write(request: SamWriteRequest): Result<Unit> =
        apiAccessManager.useApi(this) {
            internalSamAccess.write(request)
        }

    override suspend fun write(requests: List<SamWriteRequest>): Result<Unit> =
        apiAccessManager.useApi(this) {
            internalSamAccess.write(requests)
        }

    override suspend fun subscribe(deviceObjectIds: Set<DeviceObjectId>): Flow<List<DeviceObject>> {
        // The failure is deferred into a flow that throws when collected, so the error reaches the
        // caller at collection time.
        return flow {
            increaseSubscribeUses().getOrThrow()
            // The finally block runs on normal end, error or cancellation, giving the handle back
            // in each case.
            try {
                emitAll(internalSamAccess.subscribe(deviceObjectIds))
            } finally {
                decreaseSubscribeUses()
            }
        }
    }

    internal suspend fun subscribeImmediately(
        deviceObjectIds: Set<DeviceObjectId>
    ): Result<Flow<List<DeviceObject>>> {
        increaseSubscribeUses().onFailure { return Result.failure(it) }

        val flow =
            internalSamAccess.subscribeImmediately(deviceObjectIds)
                .getOrElse {
                    // The handle was already taken, so it is returned here to keep the count
                    // balanced.
                    decreaseSubscribeUses()
                    return Result.failure(it)
                }

        return Result.success(flow.onCompletion { decreaseSubscribeUses() })
    }

    /**
     * The map step drops the stored handle, leaving Result<Unit>.
     */
    private suspend fun increaseSubscribeUses(): Result<Unit> = scope.async {
        useHandleMutex.withLock {
            apiAccessManager.increaseUses(this@SamAccessImpl)
                .onSuccess { useHandles.add(it) }
                .map { }
        }
    }.await()

    private suspend fun decreaseSubscribeUses() = scope.async {
        val handle = useHandleMutex.withLock {
            useHandles.removeFirstOrNull()
        }
        // Throws IllegalStateException when decreases outnumber increases.
        checkNotNull(handle) {
            "Unexpected decrease when all handles are already removed"
        }

        // getOrThrow rethrows a manager failure to the coroutine awaiting this call.
        apiAccessManager.decreaseUses(this@SamAccessImpl, handle).getOrThrow()
    }.await()
}
