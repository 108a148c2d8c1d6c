/*
 * Uploads the collected log payloads as background work; the repository's result (with its
 * total, success and failure counts) is the worker's result.
 */
package com.galvemex.mobileapps.userinterface.background.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.userinterface.analytics.UploadLogsRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class UploadLogsWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    private val uploadLogsRepository: UploadLogsRepository,
    dispatcherProviderFactory: DispatcherProviderFactory,
) : AbstractWorker(context, parameters, dispatcherProviderFactory) {

    override suspend fun executeInBackground(): Result = uploadLogsRepository.uploadPayloads()

    @AssistedFactory
    interface Factory {
        fun create(context: Context, parameters: WorkerParameters): UploadLogsWorker
    }
}
