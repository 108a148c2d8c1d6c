/*
 * The health component under the health service: it syncs a connected device's health records
 * into storage and answers the records stored for a metric. A sync needs the user's analytics
 * consent and a connected device; a device that keeps no health records the SDK can read
 * (no health log objects in its protocol) answers Unsupported. Its analytics logging logs what a
 * connected device keeps of its usage periods (HealthDeviceData) through the health library's
 * DeviceAnalyticsLogger. The work runs on the component's scope and completes through the callbacks.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.analytics.HealthAnalyticsLogger
import com.galvemex.health.component.service.analyticslogging.DeviceAnalyticsLogger
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.model.log.HealthLogItem
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.AnalyticsConsentProvider
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class HealthCompApi(
    private val storage: HealthDataStorage,
    private val coroutineScope: CoroutineScope,
    private val connectionManager: HealthDeviceConnectionManager,
    private val consentProvider: AnalyticsConsentProvider,
    private val debugLogger: HealthDebugLoggerAdapter,
    healthAnalyticsLogger: HealthAnalyticsLogger,
    deviceData: HealthDeviceData,
) {
    private val deviceAnalyticsLogger = DeviceAnalyticsLogger(deviceData, deviceData, healthAnalyticsLogger)

    /** The records a device keeps: none of the devices' objects hold health logs */
    fun supportedMetrics(device: PairedDevice): Set<HealthRecordsMetric> = emptySet()

    /** Completes with the number of records stored, or why none could be */
    fun sync(device: PairedDevice, completion: (Result<Int>) -> Unit) {
        coroutineScope.launch {
            completion(
                when {
                    !consentProvider.isConsentGranted() -> Result.Failure(HealthError.InternalFailure("Consent is not granted"))
                    !connectionManager.isConnected(device.serialNumber) -> Result.Failure(HealthError.InternalFailure("${device.serialNumber} is not connected"))
                    else -> Result.Failure(HealthError.InvalidRequest(HealthError.InvalidRequestReason.Unsupported))
                },
            )
        }
    }

    /**
     * Logs the usage periods not logged yet of each running device to the analytics logger, once none of the devices
     * is still connecting (waiting up to CONNECTING_WAIT_MS); completes with the first device's error, or why none ran
     */
    fun logData(devices: Set<PairedDevice>, isRunning: (PairedDevice) -> Boolean, completion: (HealthError?) -> Unit) {
        coroutineScope.launch {
            withTimeoutOrNull(CONNECTING_WAIT_MS) { while (!devices.all(isRunning)) delay(POLL_MS) }
            val running = devices.filter(isRunning)
            completion(
                if (running.isEmpty()) HealthError.InternalFailure("None of the devices is connected")
                else running.firstNotNullOfOrNull {
                    deviceAnalyticsLogger.executeDataLogging(HealthDeviceData.Device(it.serialNumber), MAX_PAYLOAD_SIZE, MAX_REQUEST_SIZE)
                },
            )
        }
    }

    private companion object {
        const val MAX_PAYLOAD_SIZE = 50
        const val MAX_REQUEST_SIZE = 100
        const val CONNECTING_WAIT_MS = 10_000L
        const val POLL_MS = 100L
    }

    /** The stored items of a metric, logged and current, of all the given devices */
    fun getItems(metric: MetricType, devices: Set<PairedDevice>, completion: (List<HealthLogItem>) -> Unit) {
        coroutineScope.launch {
            completion(devices.flatMap { storage.getAllItems(metric, it.serialNumber) }.also { debugLogger.debug(TAG, "${it.size} $metric items") })
        }
    }
}
