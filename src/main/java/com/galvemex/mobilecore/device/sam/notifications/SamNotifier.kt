/*
 * Tracks open subscriptions in one registry of uuid to object ids, and asks the device, through
 * the protocol router, to subscribe only ids that no subscription tracked before and to
 * unsubscribe only ids that none tracks any more. Each subscription filters the router's object
 * notifications down to its own ids, deserializes them and offers them to the cache. Both entry
 * points start collecting notifications before open asks the device. close runs when a
 * subscription ends or its open fails, and the cache's tracked ids follow every registry change.
 */
package com.galvemex.mobilecore.device.sam.notifications

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.sanityCheck
import com.galvemex.mobilecore.device.sam.SamLogger
import com.galvemex.mobilecore.device.sam.cache.SamCache
import com.galvemex.mobilecore.protocols.ProtocolRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Subscriptions to changes of device objects. The device is asked to notify the union of the ids
 * all open subscriptions track; each subscription gets the notified objects of its own ids, and
 * the cache keeps them. A subscription ends when its flow's collection ends.
 */
@OptIn(ExperimentalUuidApi::class)
class SamNotifier(
    private val protocolRouter: ProtocolRouter,
    private val connectionState: StateFlow<Connection.ConnectionState>,
    private val samCache: SamCache,
    private val scope: CoroutineScope,
    private val samLogger: SamLogger,
) {
    data class SamSubscription(val uuid: Uuid, val flow: Flow<List<DeviceObject>>)

    /**
     * Removing a uuid here is what waitUntilSubscriptionIsCancelled waits for.
     */
    private val subscriptions = MutableStateFlow<Map<Uuid, Set<DeviceObjectId>>>(emptyMap())

    /**
     * The union of all open subscriptions' ids: {A,B} and {B,C} give {A,B,C}.
     */
    private fun tracked() = subscriptions.value.values.flatten().toSet()

    private suspend fun open(uuid: Uuid, ids: Set<DeviceObjectId>): Result<Unit> {
        /**
         * A failed connection check returns before the registry changes, so there is nothing to
         * undo.
         */
        connectionState.sanityCheck().onFailure { return Result.failure(it) }
        /**
         * getAndUpdate returns the map from before the addition, so with {A,B} tracked and ids
         * {B,C}, newIds is {C}.
         */
        val newIds = ids - subscriptions.getAndUpdate { it + (uuid to ids) }.values.flatten().toSet()
        samCache.trackedIds = tracked()
        /**
         * On failure, close removes the entry again and unsubscribes the ids only this
         * subscription held.
         */
        return protocolRouter.subscribeObjects(newIds.map { it.objectId }, true).onFailure { close(uuid) }
    }

    private suspend fun close(uuid: Uuid) {
        // A uuid that is already gone returns here, so a second close does nothing.
        val ids = subscriptions.getAndUpdate { it - uuid }[uuid] ?: return
        samCache.trackedIds = tracked()
        // Closing {B,C} while {A,B} stays open unsubscribes only {C}.
        val untracked = ids - tracked()
        // NonCancellable lets the unsubscribe exchange finish even when close runs in the finally
        // block of a cancelled collector.
        if (untracked.isNotEmpty() && connectionState.sanityCheck().isSuccess) withContext(NonCancellable) {
            protocolRouter.subscribeObjects(untracked.map { it.objectId }, false)
        }
    }

    private fun notificationsOf(ids: Set<DeviceObjectId>): Flow<List<DeviceObject>> = protocolRouter.objectNotifications
        .mapNotNull { (objectId, content) ->
            val id = runCatching { DeviceObjectId.createFrom(objectId) }.getOrNull()?.takeIf { it in ids } ?: return@mapNotNull null
            // Each notification becomes a one-object list, and the object is offered to the cache
            // before it is emitted.
            listOf(id.deserialize(content.toByteArray().toTypedArray()).also(samCache::putIfCacheable))
        }

    /** A subscription active at once: notifications that come before its flow is collected are kept for it */
    suspend fun subscribeToObjectsImmediately(ids: Set<DeviceObjectId>, timeout: Duration = 5.seconds): Result<SamSubscription> {
        val uuid = Uuid.random()
        val shared = MutableSharedFlow<Result<List<DeviceObject>>>()
        // UNDISPATCHED starts collecting at once, before open asks the device.
        val feed = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            notificationsOf(ids).collect { shared.emit(Result.success(it)) }
        }
        // Ending the auto-collecting flow stops the feed and closes the registry entry by its
        // uuid.
        val autoCollecting = AutoCollectingInternalNotificationsFlow.create(shared, uuid, scope, samLogger, timeout) {
            feed.cancel()
            close(it)
        }
        // The feed and the auto-collecting flow are torn down here; open has already removed its
        // registry entry, if it made one.
        open(uuid, ids).onFailure {
            feed.cancel()
            autoCollecting.cleanUp()
            return Result.failure(it)
        }
        return Result.success(SamSubscription(uuid, autoCollecting.notificationsFlow))
    }

    /** A subscription active while its flow is collected; it listens before the device is asked, so no notification slips by */
    fun subscribe(ids: Set<DeviceObjectId>): Flow<List<DeviceObject>> = channelFlow {
        launch(start = CoroutineStart.UNDISPATCHED) { notificationsOf(ids).collect { send(it) } }
        val uuid = Uuid.random()
        // A failed open ends the collected flow with its exception.
        open(uuid, ids).getOrThrow()
        try {
            // The subscription stays open until the collector cancels, and then finally closes it.
            awaitCancellation()
        } finally {
            close(uuid)
        }
    }

    suspend fun waitUntilSubscriptionIsCancelled(uuid: Uuid) {
        // Returns at once for a uuid that is unknown or already closed.
        subscriptions.first { uuid !in it }
    }
}
