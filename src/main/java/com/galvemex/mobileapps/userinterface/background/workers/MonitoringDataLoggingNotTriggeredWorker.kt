/*
 * Runs once the delay planned by BackgroundServiceManager has passed without the monitoring data logging
 * having run (each logging run restarts that delay), and reports the inactivity as an analytics
 * event.
 */
package com.galvemex.mobileapps.userinterface.background.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class MonitoringDataLoggingNotTriggeredWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    dispatcherProviderFactory: DispatcherProviderFactory,
    private val analyticsLogger: AnalyticsLogger,
) : AbstractWorker(context, parameters, dispatcherProviderFactory) {

    override suspend fun executeInBackground(): Result {
        analyticsLogger.logEvent(Event.monitoringDataLoggingInactivity, null)
        return Result.success()
    }

    @AssistedFactory
    interface Factory {
        fun create(context: Context, parameters: WorkerParameters): MonitoringDataLoggingNotTriggeredWorker
    }
}
