/*
 * Keeps a SamCache in step with the device's state objects: boot cycle id, config transaction
 * state and the volatile and persistent access ids. Either start overload runs under one mutex,
 * takes those four objects (supplied by the caller or read from the device), subscribes to access
 * id notifications, seeds the cache and compares the new state with the cached one to decide which
 * volatility class to invalidate. A collector launched in the given scope then applies access id
 * changes until stop, which invalidates, marks the cache unavailable and tears the subscription
 * down. Failures during start always leave the cache marked unavailable.
 */
@file:OptIn(kotlin.uuid.ExperimentalUuidApi::class)

package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.deviceobject.Volatility
import com.galvemex.communicationtypes.generated.BootCycleIdDeviceObject
import com.galvemex.communicationtypes.generated.ConfigTransactionStateDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.PersistentAccessIdStateDeviceObject
import com.galvemex.communicationtypes.generated.VolatileAccessIdStateDeviceObject
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.NotConnectedInFullyBootedLevel
import com.galvemex.mobilecore.device.connection.fullyBootedSanityCheck
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import com.galvemex.mobilecore.device.sam.InternalSamAccess
import com.galvemex.mobilecore.device.sam.ObjectInformation
import com.galvemex.mobilecore.device.sam.SingularSamReadRequest
import com.galvemex.mobilecore.device.sam.notifications.AutoCollectingInternalNotificationsFlow
import com.galvemex.mobilecore.device.sam.notifications.SamNotifier
import com.galvemex.mobilecore.utils.accessIdsAreNotifiable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Ensures the [SamCache] is initialized, which means it has [stateDeviceObjectIds]
 * with valid objects, and it is up to date if anything change via these state object ids or via subscriptions.
 */
internal class SamCacheStateHandler @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    @Assisted serialNumber: SerialNumber,
    @Assisted samAccess: InternalSamAccess,
    @Assisted private val supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>,
    @Assisted private val connectionState: StateFlow<Connection.ConnectionState>,
    samCacheLoggerFactory: SamCacheLoggerFactory,
) {

    /**
     * Lazy, so the samAccess properties are read only on first use rather than during
     * construction.
     */
    private val samCache by lazy { samAccess.samCache }
    private val samReader by lazy { samAccess.samReader }
    private val samNotifier by lazy { samAccess.samNotifier }

    private val logger = samCacheLoggerFactory.create(serialNumber)

    /**
     * Set by subscribeNotifications and cleared by unsubscribeNotifications; null means no
     * collector is running.
     */
    private var accessIdSubscription: AccessIdSubscription? = null
    /**
     * Serializes both start overloads and stop, and internalStart checks that it is held.
     */
    private val mutex = Mutex()

    /**
     * Contains object Ids of access ids: [DeviceObjectId.VOLATILE_ACCESS_ID_STATE],
     * [DeviceObjectId.PERSISTENT_ACCESS_ID_STATE].
     */
    internal val accessIds: Set<DeviceObjectId> =
        setOf(DeviceObjectId.VOLATILE_ACCESS_ID_STATE, DeviceObjectId.PERSISTENT_ACCESS_ID_STATE)

    /**
     * Contains object Ids of boot cycle id, config transaction state and [accessIds].
     */
    internal val stateDeviceObjectIds: Set<DeviceObjectId> =
        (listOf(
            DeviceObjectId.BOOT_CYCLE_ID,
            DeviceObjectId.CONFIG_TRANSACTION_STATE
        ) + accessIds).toSet()

    /**
     * Built from stateDeviceObjectIds, a set whose iteration order is boot cycle id, config
     * transaction state, volatile access id, persistent access id; toSamCacheState indexes results
     * in exactly that order.
     */
    private val stateRequests: List<SingularSamReadRequest> by lazy {
        stateDeviceObjectIds.map { SingularSamReadRequest(it) }
    }

    /**
     * Caller-supplied variant: unlike the parameterless start it performs no fully-booted
     * connection check and reads nothing, but validates the supplied objects and may pass in an
     * existing notifications flow.
     */
    internal suspend fun start(
        stateObjects: List<DeviceObject>,
        notificationsFlow: AutoCollectingInternalNotificationsFlow?,
    ): Result<Unit> {
        mutex.withLock {
            // Repeated start calls on an available cache succeed without resubscribing.
            if (samCache.state.value.isAvailable) return Result.success(Unit)

            if (!supportedObjects.value.accessIdsAreNotifiable) {
                logger.logNotSupported()
                return Result.failure(Exception("AccessIds not notifiable, SamCache cannot start"))
            }

            // A failed check returns before anything is subscribed or written, so the cache state
            // is left untouched.
            sanityStateObjectsCheck(stateObjects).onFailure {
                return Result.failure(it)
            }
            return internalStart(stateObjects, notificationsFlow)
        }
    }

    internal suspend fun start(): Result<Unit> {
        mutex.withLock {
            // Checked before availability, so even an already available cache reports failure when
            // the connection is not fully booted.
            fullyBootedSanityCheck(connectionState).onFailure {
                return Result.failure(NotConnectedInFullyBootedLevel(connectionState.value))
            }

            if (samCache.state.value.isAvailable) return Result.success(Unit)

            if (!supportedObjects.value.accessIdsAreNotifiable) {
                logger.logNotSupported()
                return Result.failure(Exception("AccessIds not notifiable, SamCache cannot start"))
            }

            // The read results skip sanityStateObjectsCheck and go straight to internalStart, so
            // toSamCacheState relies on them arriving in stateRequests order; a read failure marks
            // the cache unavailable.
            return samReader.readObjects(stateRequests).fold(
                onSuccess = { internalStart(it, null) },
                onFailure = { onStartFailure(it) }
            )
        }
    }

    /**
     * Sanity check that the expected [stateDeviceObjectIds] are provided, in the same order as [stateDeviceObjectIds].
     */
    private fun sanityStateObjectsCheck(stateObjects: List<DeviceObject>): Result<Unit> {
        // Checking containment both ways makes the sets equal, but duplicates still pass; the list
        // comparison below catches them, e.g. [BOOT_CYCLE_ID, BOOT_CYCLE_ID,
        // CONFIG_TRANSACTION_STATE, VOLATILE_ACCESS_ID_STATE, PERSISTENT_ACCESS_ID_STATE] has five
        // entries against four and fails the order check.
        val objectIds = stateObjects.map { it.id }
        if (!stateDeviceObjectIds.containsAll(objectIds) || !objectIds.containsAll(stateDeviceObjectIds)) {
            return Result.failure(IllegalArgumentException("stateObjects don't match expected device object IDs"))
        }

        val expectedOrder = stateDeviceObjectIds.toList()
        if (objectIds != expectedOrder) {
            return Result.failure(
                IllegalArgumentException("stateObjects order doesn't match expected order: $expectedOrder")
            )
        }
        return Result.success(Unit)
    }

    /**
     * [stateObjects] must be cached with [stateDeviceObjectIds] order.
     */
    private suspend fun internalStart(
        stateObjects: List<DeviceObject>,
        withNotificationsFlow: AutoCollectingInternalNotificationsFlow?,
    ): Result<Unit> {
        // Only verifies that some holder has the mutex; it sits outside the try, so a violation
        // throws instead of becoming a failed Result.
        check(mutex.isLocked) { "mutex must be locked before calling this function" }

        // Any exception here, including a subscription failure rethrown by getOrThrow, a wrong
        // object type or a list shorter than four, ends in onStartFailure and marks the cache
        // unavailable.
        try {
            logger.logStarting()
            // The collector is running before the cache is seeded, so access id notifications are
            // handled from this point on.
            subscribeNotifications(withNotificationsFlow).getOrThrow()
            putAccessIdsIntoCache(stateObjects)
            putBootCycleIdIntoCache(stateObjects)

            val samCacheState = stateObjects.toSamCacheState()
            onCacheStateChange(samCacheState)

            logger.logStarted()
            return Result.success(Unit)
        } catch (throwable: Throwable) {
            unsubscribeNotifications()
            return onStartFailure(throwable)
        }
    }

    private suspend fun putAccessIdsIntoCache(deviceObjects: List<DeviceObject>) {
        val accessIdObjects = deviceObjects
            .filter { it.id in accessIds }
            .filterIsInstance<SingularDeviceObject>()

        // Only singular objects whose ids are in accessIds are passed on; other state objects are
        // ignored here.
        samCache.putAllNotifiableIfInvalid(accessIdObjects)
    }

    private suspend fun putBootCycleIdIntoCache(deviceObjects: List<DeviceObject>) {
        val bootCycleIdObject = deviceObjects
            .filterIsInstance<SingularDeviceObject>()
            .firstOrNull { it.id == DeviceObjectId.BOOT_CYCLE_ID }

        // A missing boot cycle id leaves the cache unchanged at this step.
        if (bootCycleIdObject == null) return
        samCache.putValid(bootCycleIdObject)
    }

    /**
     * Logs, flips availability to unavailable and hands the same throwable back as the failure.
     */
    private fun onStartFailure(throwable: Throwable): Result<Unit> {
        logger.logFailedToStart(throwable)
        samCache.setAsUnavailable()
        return Result.failure(throwable)
    }

    internal suspend fun stop() = mutex.withLock {
        // Stopping an unavailable cache is a no-op, so stop can be called repeatedly.
        if (samCache.state.value.isUnavailable) return@withLock

        logger.logStopping()
        // Invalidation happens before the cache is marked unavailable and before the collector is
        // cancelled.
        samCache.invalidateNotTrackedNotifiables()
        logger.logInvalidateNotTrackedNotifiables()
        samCache.setAsUnavailable()
        unsubscribeNotifications()
        logger.logStopped()
    }

    private suspend fun subscribeNotifications(
        withNotificationsFlow: AutoCollectingInternalNotificationsFlow?,
    ): Result<Unit> {
        logger.logStartTrackingChanges()

        // A caller-provided flow is wrapped with its own uuid; otherwise a new subscription to the
        // access ids is made, and its failure returns early as a failed Result.
        val samSubscription = withNotificationsFlow
            ?.let { SamNotifier.SamSubscription(it.subscriptionUuid, it.notificationsFlow) }
            ?: samNotifier.subscribeToObjectsImmediately(accessIds).onFailure {
                return Result.failure(it)
            }.getOrThrow()

        // onStart sets this flag when the launched collector begins, and first suspends until
        // then, so this method returns only once notifications are being consumed in scope.
        val startedFlow = MutableStateFlow(false)
        val accessIdChangesJob = samSubscription.flow
            .onStart { startedFlow.value = true }
            .onEach {
                // Each emission is a batch; only volatile and persistent access id objects are
                // acted on, all other objects are ignored.
                it.forEach { deviceObject ->
                    when (deviceObject) {
                        is VolatileAccessIdStateDeviceObject -> onVolatileIdChange(deviceObject)
                        is PersistentAccessIdStateDeviceObject -> onPersistentIdChange(deviceObject)
                        else -> {}
                    }
                }
            }
            .launchIn(scope)

        // Waits until the collection of the subscription flow has started
        startedFlow.first { it }

        accessIdSubscription = AccessIdSubscription(samSubscription.uuid, accessIdChangesJob)
        return Result.success(Unit)
    }

    private suspend fun unsubscribeNotifications() {
        // The job is cancelled first, then the notifier is awaited for that uuid, and only then is
        // the field cleared.
        accessIdSubscription?.also {
            it.accessIdChangesJob.cancel()
            samNotifier.waitUntilSubscriptionIsCancelled(it.uuid)
            accessIdSubscription = null
        }
    }

    private fun onVolatileIdChange(volatileAccessIdStateDeviceObject: VolatileAccessIdStateDeviceObject) {
        // The volatile id is replaced unconditionally and without invalidating anything.
        samCache.update {
            it.copy(
                volatileAccessId = volatileAccessIdStateDeviceObject.content.volatileAccessId
            )
        }
        logger.logVolatileIdChanged()
    }

    private fun onPersistentIdChange(persistentAccessIdStateDeviceObject: PersistentAccessIdStateDeviceObject) {
        // The candidate state is built from the current value and applied only when the persistent
        // id has increased, so an equal or lower persistent id is dropped.
        val newState = samCache.state.value.copy(
            persistentAccessId = persistentAccessIdStateDeviceObject.content.persistentAccessId
        )

        if (samCache.state.value.hasPersistentIdIncreased(newState)) {
            logger.logPersistentIdChanged()
            samCache.update { newState }
        }
    }

    /**
     * Compare parameters with the cached state. If the state has changed,
     * it invalidates conditionally and update the cache with [newState].
     */
    private suspend fun onCacheStateChange(
        newState: SamCacheState,
    ) {
        logger.logCacheStateChange(newState)

        val currentState = samCache.state.value

        // A new boot cycle or volatile id invalidates volatile objects; a new transaction id
        // independently invalidates persistent ones. For example, same boot cycle id and volatile
        // id but a different transaction id invalidates only PERSISTENT.
        val hasBootCycleIdChanged = currentState.hasBootCycleIdChanged(newState)
        val hasVolatileIdChanged = currentState.hasVolatileIdChanged(newState)
        if (hasBootCycleIdChanged || hasVolatileIdChanged) {
            logger.logVolatileInvalidated(hasBootCycleIdChanged, hasVolatileIdChanged)
            samCache.invalidate(Volatility.VOLATILE)
            logger.logInvalidate(Volatility.VOLATILE)
        }

        val hasTransactionIdChanged = currentState.hasTransactionIdChanged(newState)
        if (hasTransactionIdChanged) {
            logger.logTransactionIdChanged()
            samCache.invalidate(Volatility.PERSISTENT)
            logger.logInvalidate(Volatility.PERSISTENT)
        }

        // The new state is written whether or not anything was invalidated.
        samCache.update { newState }
    }

    /**
     * Assumes that objects are in the same order as [stateDeviceObjectIds].
     */
    private fun List<DeviceObject>.toSamCacheState(): SamCacheState {
        // Index mapping follows stateDeviceObjectIds: 0 boot cycle id, 1 transaction state, 2
        // volatile id, 3 persistent id; a shorter list throws IndexOutOfBoundsException, caught by
        // internalStart.
        val bootCycleId = castTo<BootCycleIdDeviceObject>(this[0]).content.bootCycleId
        val transactionId = castTo<ConfigTransactionStateDeviceObject>(this[1]).content.transactionId
        val volatileAccessId = castTo<VolatileAccessIdStateDeviceObject>(this[2]).content.volatileAccessId
        val persistentAccessId = castTo<PersistentAccessIdStateDeviceObject>(this[3]).content.persistentAccessId

        return SamCacheState(
            bootCycleId = bootCycleId,
            volatileAccessId = volatileAccessId,
            persistentAccessId = persistentAccessId,
            transactionId = transactionId,
            availability = Availability.AVAILABLE,
        )
    }

    /**
     * Reified T makes the cast a real runtime check; a mismatch is rethrown with the object id and
     * the expected type name.
     */
    private inline fun <reified T : DeviceObject> castTo(deviceObject: DeviceObject): T {
        return try {
            deviceObject as T
        } catch (e: ClassCastException) {
            throw ClassCastException("DeviceObject with id ${deviceObject.id} is not of type ${T::class.simpleName}")
        }
    }

    private fun SamCache.setAsUnavailable() {
        // Only availability changes; the ids already in the state are kept.
        update { it.copy(availability = Availability.UNAVAILABLE) }
    }

    /**
     * Holds the notifier subscription uuid together with the collector job so both can be released
     * together in unsubscribeNotifications.
     */
    private data class AccessIdSubscription(
        val uuid: Uuid,
        val accessIdChangesJob: Job,
    )
}
