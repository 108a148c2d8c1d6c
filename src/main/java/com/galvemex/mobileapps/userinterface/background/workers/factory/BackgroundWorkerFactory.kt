/*
 * Builds workers for WorkManager by matching the requested worker class name against a fixed list
 * of worker classes. Each match is handed to that worker's assisted-inject factory, which adds the
 * app context and the work parameters to the dependencies it already holds. Any name outside the
 * list yields `null`, so WorkManager can try another factory or fall back to its default
 * construction. Supporting a new worker needs both a constructor parameter for its factory and a
 * branch here.
 */
package com.galvemex.mobileapps.userinterface.background.workers.factory

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.galvemex.mobileapps.userinterface.background.workers.HealthDataLoggingNotTriggeredWorker
import com.galvemex.mobileapps.userinterface.background.workers.HealthSyncWorker
import com.galvemex.mobileapps.userinterface.background.workers.LogHealthDataWorker
import com.galvemex.mobileapps.userinterface.background.workers.LogMonitoringDataWorker
import com.galvemex.mobileapps.userinterface.background.workers.MonitoringDataLoggingNotTriggeredWorker
import com.galvemex.mobileapps.userinterface.background.workers.UpdateTimeStampWorker
import com.galvemex.mobileapps.userinterface.background.workers.UploadLogsWorker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BackgroundWorkerFactory @Inject internal constructor(
    private val updateTimeStampWorkerFactory: UpdateTimeStampWorker.Factory,
    private val healthSyncWorkerFactory: HealthSyncWorker.Factory,
    private val uploadLogsWorkerFactory: UploadLogsWorker.Factory,
    private val logHealthDataWorkerFactory: LogHealthDataWorker.Factory,
    private val logMonitoringDataWorkerFactory: LogMonitoringDataWorker.Factory,
    private val healthDataLoggingNotTriggeredWorker: HealthDataLoggingNotTriggeredWorker.Factory,
    private val monitoringDataLoggingNotTriggeredWorker: MonitoringDataLoggingNotTriggeredWorker.Factory
) : WorkerFactory() {

    /**
     * Returning `null` is WorkManager's signal that this factory cannot build the named class; it
     * is not an error.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {

        Log.d("DEMO", "createWorker: $workerClassName")
        // Each key is `Class.name`, the binary JVM class name stored in the work request. Renaming
        // or moving a worker class means requests already persisted under the old name no longer
        // match here.
        return when (workerClassName) {
            UpdateTimeStampWorker::class.java.name -> {
                updateTimeStampWorkerFactory.create(appContext, workerParameters)
            }
            HealthSyncWorker::class.java.name -> {
                healthSyncWorkerFactory.create(appContext, workerParameters)
            }
            UploadLogsWorker::class.java.name -> {
                uploadLogsWorkerFactory.create(appContext, workerParameters)
            }
            LogHealthDataWorker::class.java.name -> {
                logHealthDataWorkerFactory.create(appContext, workerParameters)
            }
            LogMonitoringDataWorker::class.java.name -> {
                logMonitoringDataWorkerFactory.create(appContext, workerParameters)
            }
            HealthDataLoggingNotTriggeredWorker::class.java.name -> {
                healthDataLoggingNotTriggeredWorker.create(appContext, workerParameters)
            }
            MonitoringDataLoggingNotTriggeredWorker::class.java.name -> {
                monitoringDataLoggingNotTriggeredWorker.create(appContext, workerParameters)
            }
            else -> null
        }
    }
}
