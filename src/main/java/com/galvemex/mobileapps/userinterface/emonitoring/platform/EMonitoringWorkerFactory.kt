/*
 * Lets WorkManager create EMonitoringPostingWorker through its Dagger assisted factory, matched by
 * fully qualified class name. For any other name it returns null, so WorkManager falls back to its
 * default worker creation.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.platform

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EMonitoringWorkerFactory @Inject constructor(
    private val eMonitoringPostingWorkerFactory: EMonitoringPostingWorker.Factory
) : WorkerFactory() {

    override fun createWorker(
        context: Context,
        workerClassName: String,
        parameters: WorkerParameters
    ): ListenableWorker? {
        return when (workerClassName) {
            EMonitoringPostingWorker::class.java.name -> eMonitoringPostingWorkerFactory.create(context, parameters)
            else -> null
        }
    }
}
