/*
 * Keeps notification results that arrive on a shared flow before anyone collects it, so a consumer
 * can start collecting later without losing them. On creation, a background job subscribes right
 * away and adds every result to a list. When the consumer subscribes to notificationsFlow, its
 * onSubscription block stops that job, replays the list and then passes live values on. It unwraps
 * each Result, so a failure is thrown to the collector. An optional timer or a cleanUp call can
 * end buffering first, and a late subscriber then gets one failure instead of waiting forever. A
 * mutex orders these three paths, and three flags record which one ran first.
 */
package com.galvemex.mobilecore.device.sam.notifications

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.mobilecore.device.sam.SamLogger
import kotlin.Result
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * This wrapper stores one instance of notifications (a list of DeviceObject) for a limited time,
 * so the caller can collect them with delay.
 */
@ExperimentalUuidApi
internal class AutoCollectingInternalNotificationsFlow private constructor(
    val subscriptionUuid: Uuid,
    val notificationsFlow: Flow<List<DeviceObject>>,
    private val cleanUp: suspend () -> Unit,
) {

    /**
     * Calls the lambda built in create. It marks the wrapper as disposed and stops buffering,
     * unless a subscriber has already taken over.
     */
    suspend fun cleanUp() {
        cleanUp.invoke()
    }

    companion object {
        suspend fun create(
            originalFlow: MutableSharedFlow<Result<List<DeviceObject>>>,
            uuid: Uuid,
            scope: CoroutineScope,
            samLogger: SamLogger,
            timeout: Duration = 0.seconds,
            onCompletion: suspend (Uuid) -> Unit,
        ): AutoCollectingInternalNotificationsFlow {
            // Holds the results received before the consumer subscribes. onSubscription replays
            // them once.
            val buffer: MutableList<Result<List<DeviceObject>>> = mutableListOf()
            val mutex = Mutex()

            // isCompleted turns true once a subscriber has taken over from the buffering job.
            // isDisposed and isAutoReleased record whether cleanUp or the timer ended buffering,
            // and they choose the error text.
            val isCompleted = MutableStateFlow(false)
            val isDisposed = MutableStateFlow(false)
            val isAutoReleased = MutableStateFlow(false)

            // Suspends until the buffering job has subscribed, so no emission between create and
            // the consumer's collect is missed.
            val temporaryCollectionJob = originalFlow
                .collectTemporarily(scope, buffer, mutex)

            // Null when timeout is not positive. With the default of zero, the buffer is kept
            // until a subscriber arrives or cleanUp runs.
            val autoReleaseJob = scope.createAutoReleaseJob(
                timeout,
                mutex,
                temporaryCollectionJob,
                isAutoReleased,
                samLogger,
            )

            val cleanUp: suspend () -> Unit = {
                mutex.withLock {
                    isDisposed.value = true
                    autoReleaseJob?.cancel()
                    // Skipped once a subscriber has taken over, because onSubscription has already
                    // cancelled the buffering job.
                    if (!isCompleted.value) temporaryCollectionJob.cancel(errorMessage(isAutoReleased.value, 0.seconds))
                }
            }

            // onCompletion(uuid) runs whenever a collection of this flow ends, including when map
            // throws a buffered or error failure.
            val notificationsFlow = originalFlow
                .onSubscription {
                    // Runs for every subscriber. Only the one that finds isCompleted false gets
                    // the replay or the error, and later subscribers see only live values.
                    mutex.withLock {
                        if (!isCompleted.value) {
                            // Holding the lock here keeps the buffering job from appending while
                            // the list is replayed.
                            temporaryCollectionJob.cancel()
                            autoReleaseJob?.cancel()

                            if (!isDisposed.value && !isAutoReleased.value) {
                                // Example: two notifications arrive before collection. The
                                // subscriber first receives both from the buffer, then each later
                                // emission straight from originalFlow.
                                isCompleted.value = true
                                for (item in buffer) {
                                    emit(item)
                                }
                            } else {
                                // If cleanUp() was called or if the temporaryCollectionJob was cancelled before the onSubscription block could
                                // execute, emit an error to avoid an erroneous hanging Flow
                                emit(Result.failure(IllegalStateException(errorMessage(isAutoReleased.value, timeout))))
                            }
                        }
                    }
                }.onCompletion { onCompletion(uuid) }
                .map { it.getOrThrow() }

            return AutoCollectingInternalNotificationsFlow(
                notificationsFlow = notificationsFlow,
                subscriptionUuid = uuid,
                cleanUp = cleanUp,
            )
        }

        /**
         * Starts a temporary collection on the original flow to buffer the emitted values.
         * This collection must be cancelled once the consumer wants to collect the flow.
         */
        private suspend fun MutableSharedFlow<Result<List<DeviceObject>>>.collectTemporarily(
            scope: CoroutineScope,
            buffer: MutableList<Result<List<DeviceObject>>>,
            mutex: Mutex,
        ): Job {
            // This coroutine is to ensure we return a collection job for the original flow only
            // once collect's onSubscription block was executed for this job.
            // This job subscribe to the flow immediately, so this block is called and return as soon as we call launchIn.
            // However, for any other job launch using launchIn, onSubscription is ONLY called after the job was started
            // If we don't wait for this job to subscribe, we have a chance to subscribe it after subsequent notifications
            val hasCollectionJobSubscribed = CompletableDeferred<Unit>()
            val temporaryCollectionJob = this
                // This block is executed as soon as we call launchIn, it's the collection job subscribing immediately
                .onSubscription {
                    // Releases the await below once the shared flow has registered this collector.
                    hasCollectionJobSubscribed.complete(Unit)
                }
                .onEach { result ->
                    mutex.withLock {
                        buffer.add(result)
                    }
                }.catch { e -> buffer.add(Result.failure(e)) }
                .launchIn(scope)

            // Wait for the collection job to have subscribed to the flow before returning the collection job
            hasCollectionJobSubscribed.await()

            return temporaryCollectionJob
        }

        private fun CoroutineScope.createAutoReleaseJob(
            timeout: Duration,
            mutex: Mutex,
            temporaryCollectionJob: Job,
            isAutoReleased: MutableStateFlow<Boolean>,
            samLogger: SamLogger,
        ) = if (timeout > 0.seconds) {
            launch {
                // Example: with a 5-second timeout and no subscriber by then, buffering stops. A
                // later subscriber gets a failure saying the flow was not collected in 5s.
                delay(timeout)
                mutex.withLock {
                    // Set under the lock, so onSubscription reads this flag in the same critical
                    // section that decides between replay and error.
                    isAutoReleased.value = true
                    samLogger.logNotCollectedImmediateFlow(timeout)
                    temporaryCollectionJob.cancel(errorMessage(true, timeout))
                }
            }
        } else {
            null
        }

        /**
         * This text is both the cancellation message of the buffering job and the message of the
         * IllegalStateException that a late subscriber receives.
         */
        private fun errorMessage(isAutoReleased: Boolean, timeout: Duration): String =
            if (isAutoReleased) {
                "The flow was not collected in $timeout, it is no longer valid"
            } else {
                "The flow is disposed after a call to cleanUp"
            }
    }
}
