/*
 * Plans the background work with WorkManager, each job as unique work under its own tag: the daily
 * timestamp update of the paired devices, the daily health and monitoring data logging and the log
 * upload (these keep their schedule when planned again), and the two watchdogs that report missing
 * logging once it has not run for two periods (planning one again restarts its delay). The periodic
 * jobs are planned at start and again when the app comes to the foreground after a finished
 * pairing, since unpairing cancels them all.
 */
package com.galvemex.mobileapps.userinterface.background

import android.content.Context
import androidx.work.Constraints
import androidx.work.WorkManager
import com.galvemex.mobileapps.platformabstraction.ApplicationState
import com.galvemex.mobileapps.platformabstraction.ApplicationStateObserver
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.background.utils.createDelayedOneTimeWorkRequest
import com.galvemex.mobileapps.userinterface.background.utils.createPeriodicWorkRequest
import com.galvemex.mobileapps.userinterface.background.workers.HealthDataLoggingNotTriggeredWorker
import com.galvemex.mobileapps.userinterface.background.workers.LogHealthDataWorker
import com.galvemex.mobileapps.userinterface.background.workers.LogMonitoringDataWorker
import com.galvemex.mobileapps.userinterface.background.workers.MonitoringDataLoggingNotTriggeredWorker
import com.galvemex.mobileapps.userinterface.background.workers.UpdateTimeStampWorker
import com.galvemex.mobileapps.userinterface.background.workers.UploadLogsWorker
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import javax.inject.Inject
import kotlin.time.Duration.Companion.days

class BackgroundServiceManagerImpl @Inject constructor(
    context: Context,
    private val platformLogger: PlatformLogger,
    applicationStateProvider: ApplicationStateProvider,
    private val pairingWorkflowManager: PairingWorkflowManager,
) : BackgroundServiceManager {

    private val workManager = WorkManager.getInstance(context)

    // Held in a field: the provider must get back the same observer it was given.
    private val applicationStateObserver = object : ApplicationStateObserver() {
        override fun onApplicationStateChanged(applicationState: ApplicationState) {
            if (applicationState == ApplicationState.FOREGROUND && pairingWorkflowManager.isFinished) {
                schedulePeriodicWork()
            }
        }
    }

    init {
        applicationStateProvider.registerObserver(applicationStateObserver)
        schedulePeriodicWork()
    }

    private fun schedulePeriodicWork() {
        platformLogger.log(LogLevel.DEBUGGING, "BackgroundServiceManager: scheduling periodic work")
        workManager.createPeriodicWorkRequest<UpdateTimeStampWorker>(UPDATE_TIMESTAMP_TAG, PERIOD_MINUTES, Constraints.NONE)
        workManager.createPeriodicWorkRequest<LogHealthDataWorker>(LOG_HEALTH_DATA_TAG, PERIOD_MINUTES, Constraints.NONE)
        workManager.createPeriodicWorkRequest<LogMonitoringDataWorker>(LOG_MONITORING_DATA_TAG, PERIOD_MINUTES, Constraints.NONE)
        workManager.createPeriodicWorkRequest<UploadLogsWorker>(UPLOAD_LOGS_TAG, PERIOD_MINUTES)
    }

    override fun scheduleHealthDataLoggingNotTriggeredEvent() {
        workManager.createDelayedOneTimeWorkRequest<HealthDataLoggingNotTriggeredWorker>(HEALTH_DATA_NOT_TRIGGERED_TAG, NOT_TRIGGERED_DELAY)
    }

    override fun scheduleMonitoringDataLoggingNotTriggeredEvent() {
        workManager.createDelayedOneTimeWorkRequest<MonitoringDataLoggingNotTriggeredWorker>(MONITORING_DATA_NOT_TRIGGERED_TAG, NOT_TRIGGERED_DELAY)
    }

    override fun cancelAll() {
        platformLogger.log(LogLevel.DEBUGGING, "BackgroundServiceManager: cancelling all work")
        ALL_TAGS.forEach { workManager.cancelUniqueWork(it) }
    }

    companion object {
        private const val UPDATE_TIMESTAMP_TAG = "update_timestamp"
        private const val LOG_HEALTH_DATA_TAG = "log_health_data"
        private const val LOG_MONITORING_DATA_TAG = "log_monitoring_data"
        private const val UPLOAD_LOGS_TAG = "upload_logs"
        private const val HEALTH_DATA_NOT_TRIGGERED_TAG = "health_data_logging_not_triggered"
        private const val MONITORING_DATA_NOT_TRIGGERED_TAG = "monitoring_data_logging_not_triggered"
        private val ALL_TAGS = listOf(
            UPDATE_TIMESTAMP_TAG, LOG_HEALTH_DATA_TAG, LOG_MONITORING_DATA_TAG, UPLOAD_LOGS_TAG,
            HEALTH_DATA_NOT_TRIGGERED_TAG, MONITORING_DATA_NOT_TRIGGERED_TAG
        )
        private const val PERIOD_MINUTES = 24L * 60
        private val NOT_TRIGGERED_DELAY = 2.days
    }
}
