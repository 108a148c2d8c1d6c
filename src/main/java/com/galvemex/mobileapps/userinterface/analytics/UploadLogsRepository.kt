/*
 * Uploads the analytics log payloads waiting in the datalake handler, one request each, to the
 * datalake endpoint of the web configurator with the signed-in headers. The worker's result tells
 * how many were waiting and how many went or failed (total, successCount, failedCount): success
 * when all went (the sent payloads are then deleted, and those logged meanwhile stay), else
 * failure, with a PayloadUploadFailed event for each one that failed; the payloads stay for the
 * next run.
 */
package com.galvemex.mobileapps.userinterface.analytics

import androidx.work.ListenableWorker.Result
import androidx.work.workDataOf
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.DatalakeLogHandler
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.api.APICallManager
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.userinterface.common.utility.WebUtils
import com.galvemex.mobileapps.userinterface.common.utility.networkOperation
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UploadLogsRepository @Inject constructor(
    private val webConfigurator: WebConfigurator,
    private val apiCallManager: APICallManager,
    private val webUtils: WebUtils,
    private val datalakeLogHandler: DatalakeLogHandler,
    private val analyticsLogger: AnalyticsLogger,
) {
    suspend fun uploadPayloads(): Result {
        val pending = datalakeLogHandler.getPendingList()
        val successCount = pending.count { fileName ->
            runCatching { upload(datalakeLogHandler.getItem(fileName).getOrThrow()) }.getOrDefault(false)
                .also { sent -> if (!sent) analyticsLogger.logEvent(Event.payloadUploadFailed, null) }
        }
        val failedCount = pending.size - successCount
        val counts = workDataOf("total" to pending.size, "successCount" to successCount, "failedCount" to failedCount)
        if (failedCount > 0) return Result.failure(counts)
        pending.forEach { datalakeLogHandler.deleteLog(it) }
        return Result.success(counts)
    }

    private suspend fun upload(payload: String): Boolean = networkOperation {
        apiCallManager.makeCallToAPI(
            urlString = webConfigurator.getDatalakeEndpoint(),
            headers = webUtils.getHeaders(),
            body = payload.toRequestBody("application/json".toMediaType()),
        ) != null
    }
}
