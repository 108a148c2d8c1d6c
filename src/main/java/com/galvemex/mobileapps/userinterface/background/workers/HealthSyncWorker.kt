/*
 * Runs a single health sync as background work through the Real-qualified HealthManagerWrapper.
 * Dagger's assisted Factory supplies the context and parameters when the worker is created.
 */
package com.galvemex.mobileapps.userinterface.background.workers

import android.content.Context

import androidx.work.WorkerParameters

import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper
import com.galvemex.mobileapps.application.health.service.health.isSuccess
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class HealthSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    @ServiceType(ServiceTypeValue.Real) private val healthManagerWrapper: HealthManagerWrapper,
    dispatcherProviderFactory: DispatcherProviderFactory,
) : AbstractWorker(context, workerParameters, dispatcherProviderFactory) {

    override suspend fun executeInBackground(): Result {
        // Any outcome that is not a success becomes a permanent failure rather than a retry, so
        // the sync runs again only when it is scheduled again.
        return if (healthManagerWrapper.sync().isSuccess) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            context: Context,
            workerParameters: WorkerParameters,
        ): HealthSyncWorker
    }
}
