/*
 * Reads health data into the analytics logger as background work and records the outcome in both
 * the datalake metadata and the analytics events. The events bracket the attempt: a start event,
 * then exactly one of the success or fail events.
 */
package com.galvemex.mobileapps.userinterface.background.workers

import android.content.Context

import androidx.work.WorkerParameters

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.DatalakeLogHandler
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManager

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class LogHealthDataWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val healthManagerWrapper: HealthManagerWrapper,
    private val datalakeLogHandler: DatalakeLogHandler,
    dispatcherProviderFactory: DispatcherProviderFactory,
    private val analyticsLogger: AnalyticsLogger,
    private val backgroundServiceManager: BackgroundServiceManager,
) : AbstractWorker(context, workerParameters, dispatcherProviderFactory) {

    override suspend fun executeInBackground(): Result {
        // This scheduling call and both start events run before the try block. An exception from
        // them is therefore not caught here and produces none of the metadata or result events
        // below.
        backgroundServiceManager.scheduleHealthDataLoggingNotTriggeredEvent()
        analyticsLogger.logEvent(Event.backgroundOperationStarted, null)
        analyticsLogger.logEvent(Event.healthDataLoggingStart, null)
        // Any Exception thrown while logging becomes a permanent failure instead of propagating.
        // The saved text embeds the exception's toString, which carries its class name as well as
        // its message.
        return try {
            healthManagerWrapper.logDataToAnalyticsLogger()
            datalakeLogHandler.saveLogDataMetaData("Health Data Reading succeeded")
            analyticsLogger.logEvent(Event.healthDataLoggingSuccess, null)
            Result.success()
        } catch (e: Exception) {
            datalakeLogHandler.saveLogDataMetaData("Health Data Reading failed: $e")
            analyticsLogger.logEvent(Event.healthDataLoggingFail, null)
            Result.failure()
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            context: Context,
            workerParameters: WorkerParameters,
        ): LogHealthDataWorker
    }
}
