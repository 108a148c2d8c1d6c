/*
 * Runs as a background job that first checks that Bluetooth connect permission is held, then
 * updates the timestamp on every paired device, then queues a fresh health-sync job. The device
 * work runs inside the block given to `configurationManager.whileStarted`, which supplies the
 * `ConfigurationActions` used for each update. Each device is tried in turn and failures are only
 * logged, so the job reports success whenever the permission check passes.
 */
package com.galvemex.mobileapps.userinterface.background.workers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.configuration.ConfigurationActions
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class UpdateTimeStampWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParameters: WorkerParameters,
    @ServiceType(ServiceTypeValue.Real) private val configurationManager: ConfigurationManager,
    @ServiceType(ServiceTypeValue.Real) private val pairingManager: PairingManager,
    dispatcherProviderFactory: DispatcherProviderFactory
) : AbstractWorker(context, workerParameters, dispatcherProviderFactory) {

    @AssistedFactory
    interface Factory {
        fun create(context: Context, workerParameters: WorkerParameters): UpdateTimeStampWorker
    }

    private val workManager = WorkManager.getInstance(context)

    override suspend fun executeInBackground(): Result {
        Log.d("DEMO", "UpdateTimeStampWorker - executeInBackground()")
        // From API 31, `BLUETOOTH_CONNECT` is a runtime permission. Without it the job fails at
        // once, touches no device and schedules no health sync.
        if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return Result.failure()
        }

        configurationManager.whileStarted { val configurationActions = this
            val pairedDevices = pairingManager.getPairedDevices()
            // `tryUpdateTimestamp` catches every `Exception`, so one failing device neither skips
            // the remaining devices nor fails the job.
            pairedDevices.forEach { pairedDeviceKey ->
                tryUpdateTimestamp(configurationActions, pairedDeviceKey)
            }
        }

        setupHealthDataSync()
        return Result.success()
    }

    /**
     * The `Int` result is just the return value of `Log.d` or `Log.e`, whichever branch ran; the
     * caller ignores it.
     */
    private suspend fun tryUpdateTimestamp(
        configurationActions: ConfigurationActions,
        pairedDeviceKey: DeviceKey
    ): Int =
        try {
            configurationActions.updateTimestamp(pairedDeviceKey)
            Log.d("UpdateTimeStampWorker", "Updated timestamp for $pairedDeviceKey")
        }
        catch (ex: Exception) {
            Log.e("UpdateTimeStampWorker", "Failed to update timestamp for $pairedDeviceKey", ex)
        }

    private fun setupHealthDataSync() {
        val syncWork = OneTimeWorkRequest.Builder(HealthSyncWorker::class.java)
            .addTag("health_sync")
            .build()

        // Cancelling by tag before enqueueing replaces any queued or running `health_sync` work,
        // so repeated runs of this job do not pile up sync requests.
        workManager.apply {
            cancelAllWorkByTag("health_sync")
            enqueue(syncWork)
        }
    }
}
