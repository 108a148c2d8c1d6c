/*
 * Generates monitoring data for analytics as background work and records the outcome in the
 * datalake metadata and as analytics events. The run opens with a start event and ends with
 * exactly one of the success or fail events.
 */
package com.galvemex.mobileapps.userinterface.background.workers

import android.content.Context

import androidx.work.WorkerParameters

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.DatalakeLogHandler
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.userinterface.analytics.MonitoringAnalyticsRepository
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManager

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class LogMonitoringDataWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val monitoringAnalyticsRepository: MonitoringAnalyticsRepository,
    private val datalakeLogHandler: DatalakeLogHandler,
    dispatcherProviderFactory: DispatcherProviderFactory,
    private val analyticsLogger: AnalyticsLogger,
    private val backgroundServiceManager: BackgroundServiceManager
) : AbstractWorker(context, workerParameters, dispatcherProviderFactory) {

    override suspend fun executeInBackground(): Result {
        // This scheduling call and both start events sit outside the try block, so they run before
        // data generation. An exception from them skips the failure metadata and the fail event.
        backgroundServiceManager.scheduleMonitoringDataLoggingNotTriggeredEvent()
        analyticsLogger.logEvent(Event.backgroundOperationStarted, null)
        analyticsLogger.logEvent(Event.monitoringDataLoggingStart, null)
        return try {
            monitoringAnalyticsRepository.generateMonitoringData()
            datalakeLogHandler.saveLogDataMetaData("Monitoring Data Reading succeeded")
            analyticsLogger.logEvent(Event.monitoringDataLoggingSuccess, null)
            Result.success()
        } catch (e: Exception) {
            // Only the message is saved, not the exception type. If the message is null, the
            // template writes the literal text null after the colon.
            datalakeLogHandler.saveLogDataMetaData("Monitoring Data Reading failed: ${e.message}")
            analyticsLogger.logEvent(Event.monitoringDataLoggingFail, null)
            Result.failure()
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            context: Context,
            workerParameters: WorkerParameters,
        ): LogMonitoringDataWorker
    }
}
