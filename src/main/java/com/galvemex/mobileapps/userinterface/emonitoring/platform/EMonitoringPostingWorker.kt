/*
 * Posts e-monitoring data from a background WorkManager job, but only while the app is not in the
 * foreground. doWork first waits up to one minute for every monitored device to report RUNNING. It
 * continues whether or not that wait succeeded, then reads the foreground flag once and calls the
 * posting use case inside runCatchingWithLogging. Dagger's assisted factory builds each instance,
 * so WorkManager supplies the context and parameters while the other dependencies are injected.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.platform

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.galvemex.hdfinder.usecase.location.AppStateProvider
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.userinterface.common.utility.runCatchingWithLogging
import com.galvemex.mobileapps.userinterface.emonitoring.domain.PostEMonitoringDataUseCase
import com.galvemex.mobilesdk.services.common.DeviceState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class EMonitoringPostingWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    private val postEMonitoringDataUseCase: PostEMonitoringDataUseCase,
    private val appStateProvider: AppStateProvider,
    private val monitoringManager: MonitoringManager
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        // Wait until every monitored device is running, giving up after the timeout
        withTimeoutOrNull(WAIT_FOR_CONNECTION) {
            // Completes on the first state map whose values are all RUNNING; an empty map also
            // matches, because all() on no elements is true.
            monitoringManager.deviceStates
                .filter { it.values.all { monitoredDeviceState -> monitoredDeviceState == DeviceState.RUNNING } }
                .firstOrNull()
        }

        // Only the current first emission is used, and it is not observed after this.
        val isAppInForeground = appStateProvider.isAppInForegroundFlow.first()
        if (!isAppInForeground) {
            runCatchingWithLogging { postEMonitoringDataUseCase() }
        }

        // Success is returned on every path, so WorkManager never retries this run after a timeout
        // or a skipped post.
        return Result.success()
    }

    @AssistedFactory
    interface Factory {
        fun create(context: Context, workerParameters: WorkerParameters): EMonitoringPostingWorker
    }

    companion object {
        private val WAIT_FOR_CONNECTION = 1.minutes
    }
}
