/*
 * Serves object reads from the cache where possible, and sends writes and subscriptions to the
 * device, all over one protocol router and connection state. A read looks each request up in the
 * cache, passes every miss to the reader in one call, caches what comes back and merges both in
 * request order. A write sends each object, then caches it. The notifier shares the same cache, so
 * objects from notifications land where reads look.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.sanityCheck
import com.galvemex.mobilecore.device.sam.cache.SamCache
import com.galvemex.mobilecore.device.sam.notifications.SamNotifier
import com.galvemex.mobilecore.protocols.ProtocolRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Reads, writes and subscribes to the device objects of one device. Reads take valid objects
 * from the cache and fetch the others; what is read, written or notified goes into the cache as
 * its rules allow.
 */
class InternalSamAccess(
    private val protocolRouter: ProtocolRouter,
    val supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>,
    private val connectionState: StateFlow<Connection.ConnectionState>,
    scope: CoroutineScope,
    samLogger: SamLogger,
) {
    /**
     * What may be cached depends on the notifiable flag in supportedObjects.
     */
    val samCache = SamCache(supportedObjects)
    val samReader = SamReader(protocolRouter, connectionState)
    /**
     * Gets the same samCache as read and write, so notifications can update and validate entries.
     */
    val samNotifier = SamNotifier(protocolRouter, connectionState, samCache, scope, samLogger)

    suspend fun read(request: SamReadRequest): Result<DeviceObject> = read(listOf(request)).map { it.first() }

    suspend fun read(requests: List<SamReadRequest>): Result<List<DeviceObject>> {
        // A null value marks a cache miss. Requests that are equal as data class values share one
        // map key.
        val cached = requests.associateWith { samCache.get(it.id) }
        // readObjects checks the connection even for an empty list. So a read where every request
        // is cached still fails while that check fails.
        val fetched = samReader.readObjects(requests.filter { cached[it] == null }).getOrElse { return Result.failure(it) }
        fetched.forEach(samCache::putIfCacheable)
        // The reader returns results in the order of the misses, so the iterator pairs each miss
        // with its own object. Example: for requests A, B, C with only B cached, A and C are
        // fetched and the result is A, B from the cache, then C.
        val fetchedIterator = fetched.iterator()
        return Result.success(requests.map { cached[it] ?: fetchedIterator.next() })
    }

    suspend fun write(request: SamWriteRequest): Result<Unit> = write(listOf(request))

    suspend fun write(requests: List<SamWriteRequest>): Result<Unit> = runCatching {
        // When the check fails, no request is sent.
        connectionState.sanityCheck().getOrThrow()
        requests.forEach { request ->
            val deviceObject = request.deviceObject
            // The object is serialized to bytes and sent under its id's objectId.
            protocolRouter.writeObject(deviceObject.id.objectId, deviceObject.serialize().toByteArray().toUByteArray())
                .getOrElse { throw SamWriteError(deviceObject.id, it) }
            // Cached only after the device accepted the write.
            samCache.putIfCacheable(deviceObject)
        }
    }

    suspend fun subscribe(deviceObjectIds: Set<DeviceObjectId>): Flow<List<DeviceObject>> = samNotifier.subscribe(deviceObjectIds)

    /**
     * Only the flow of the notifier's result is passed on.
     */
    suspend fun subscribeImmediately(deviceObjectIds: Set<DeviceObjectId>): Result<Flow<List<DeviceObject>>> =
        samNotifier.subscribeToObjectsImmediately(deviceObjectIds).map { it.flow }
}
