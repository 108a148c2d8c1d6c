/*
 * Base of the app's background workers: runs the worker's job on the IO dispatcher of the given
 * dispatcher provider and hands its result to WorkManager.
 */
package com.galvemex.mobileapps.userinterface.background.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import kotlinx.coroutines.withContext

abstract class AbstractWorker(
    context: Context,
    workerParameters: WorkerParameters,
    dispatcherProviderFactory: DispatcherProviderFactory,
) : CoroutineWorker(context, workerParameters) {

    private val dispatcherProvider = dispatcherProviderFactory.create()

    abstract suspend fun executeInBackground(): Result

    final override suspend fun doWork(): Result = withContext(dispatcherProvider.io) { executeInBackground() }
}
