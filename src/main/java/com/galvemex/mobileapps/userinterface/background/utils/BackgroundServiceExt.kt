/*
 * Builds WorkManager requests for a given ListenableWorker subclass and enqueues them at once as
 * unique work, and also maps an SDK AsyncResult onto a worker Result. Each builder uses the tag
 * both as a WorkManager tag and as the unique-work name. Scheduling again under the same tag
 * therefore updates the periodic job or replaces the pending one-time job instead of adding a
 * second one. Network-bound requests share createNetworkConstraints, which requires a connected
 * network. The returned request is already enqueued.
 */
package com.galvemex.mobileapps.userinterface.background.utils

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

import java.util.concurrent.TimeUnit

import kotlin.time.Duration

/**
 * Every Failure becomes failure() whatever its SMError, so WorkManager treats the run as finished
 * and does not retry it; neither branch attaches output data.
 */
fun AsyncResult<Unit, SMError>.mapToResult(): ListenableWorker.Result {
    return when (this) {
        is AsyncResult.Failure -> {
            ListenableWorker.Result.failure()
        }
        is AsyncResult.Success -> {
            ListenableWorker.Result.success()
        }
    }
}

/**
 * The interval is in minutes, and WorkManager raises any interval below its 15-minute minimum to
 * that minimum. UPDATE keeps an already enqueued job under this tag and applies the new spec to it
 * rather than cancelling it.
 */
inline fun <reified W : ListenableWorker> WorkManager.createPeriodicWorkRequest(tag: String,updateIntervalMinutes : Long,
                                                                                       constraints: Constraints = createNetworkConstraints()): PeriodicWorkRequest {
    val work =
        PeriodicWorkRequest.Builder(W::class.java, updateIntervalMinutes, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .addTag(tag)
            .build()
    enqueueUniquePeriodicWork(tag,
        ExistingPeriodicWorkPolicy.UPDATE,
        work
    )
    return work
}

fun createNetworkConstraints(): Constraints {
    return Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
}

/**
 * When the app has no expedited quota left, the request runs as ordinary work instead of being
 * dropped. REPLACE cancels any unfinished job with the same tag.
 */
inline fun <reified W : ListenableWorker> WorkManager.createExpediteReplaceableOneTimeNetworkWorkRequest(tag: String): OneTimeWorkRequest {
    val work =
        OneTimeWorkRequest.Builder(W::class.java)
            .setConstraints(createNetworkConstraints())
            .addTag(tag)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
    enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, work)
    return work
}

private inline fun <reified W : ListenableWorker> WorkManager.createReplaceableOneTimeNetworkWorkRequest(tag: String,constraints: Constraints = createNetworkConstraints()): OneTimeWorkRequest {
    val work =
        OneTimeWorkRequest.Builder(W::class.java)
            .setConstraints(constraints)
            .addTag(tag)
            .build()
    enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, work)
    return work
}

/**
 * No network constraint is set, so only the delay gates the run. toComponents splits the duration
 * into whole seconds and leftover nanoseconds; for example, 90.5 s becomes ofSeconds(90,
 * 500000000). Rescheduling under the same tag restarts the delay.
 */
inline fun<reified W: ListenableWorker> WorkManager.createDelayedOneTimeWorkRequest(tag: String, duration: Duration): OneTimeWorkRequest{
    val work = OneTimeWorkRequest.Builder(W::class.java)
        .setInitialDelay(duration.toComponents { seconds, nanoseconds -> java.time.Duration.ofSeconds(seconds, nanoseconds.toLong()) })
        .addTag(tag)
        .build()
    enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, work)
    return work
}
