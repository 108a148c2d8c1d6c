/*
 * The health service over a connection to its devices and the health component. start, stop and
 * dispose act on the connection, and the connected devices are told to the component. A sync asks
 * each device in turn: it fails with InvalidState while sync is not enabled, Unavailable for a
 * device that is not connected, and with the component's error otherwise. Totals are summed from
 * the stored records whose interval starts in each group: the whole interval (GROUPED), or each
 * calendar day of the phone's time zone within it (DAILY).
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.model.log.HealthLogItem
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.MutableObservable
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.connection.InternalConnectionService
import com.galvemex.mobilesdk.services.health.ActivityLevelTime
import com.galvemex.mobilesdk.services.health.HealthDataGroupingMode
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric
import com.galvemex.mobilesdk.services.health.HealthService
import com.galvemex.mobilesdk.services.health.HealthStatisticsMetric
import com.galvemex.mobilesdk.services.health.HealthSyncData
import com.galvemex.mobilesdk.services.health.HealthSyncEnabledState
import com.galvemex.mobilesdk.services.health.HealthValue
import com.galvemex.mobilesdk.services.health.StepCount
import java.time.ZoneId
import java.util.Date
import com.galvemex.health.model.log.ActivityLevelTime as ActivityLevels
import com.galvemex.health.model.log.StepCount as Steps

/**
 * Forwards the connection service's device states into the connection manager, which
 * HealthCompApi.sync consults. Sync, statistics and analytics all work over the same fixed set of
 * paired devices.
 */
internal class HealthServiceImpl(
    private val pairedDevices: Set<PairedDevice>,
    private val requiredInterface: RequiredInterface,
    private val connectionService: InternalConnectionService,
    private val healthDeviceConnectionManager: HealthDeviceConnectionManager,
    private val healthCompApi: HealthCompApi,
) : HealthService {
    override val serviceState: Observable<ServiceState> get() = connectionService.serviceState

    /**
     * Registered at construction, so each later state update reaches the manager. A device counts
     * as connected only while it is RUNNING, and any other state removes it. Devices missing from
     * an update keep their earlier entry.
     */
    init {
        connectionService.deviceStates.register { states ->
            states.forEach { (device, state) -> healthDeviceConnectionManager.setConnected(device.serialNumber, state == DeviceState.RUNNING) }
        }
    }

    /**
     * start, stop and dispose pass straight to the connection service.
     */
    override fun start(completion: (AsyncResult<Unit, SMError>) -> Unit, onStopped: (SMError?) -> Unit) = connectionService.start(completion, onStopped)

    override fun stop(completion: (AsyncResult<Unit, SMError>) -> Unit) = connectionService.stop(completion)

    override fun dispose() = connectionService.dispose()

    override val sync = object : HealthService.Sync {
        // Starts DISABLED in every new instance. Only enableSync changes it, and nothing here sets
        // it back.
        override val syncEnabledState = MutableObservable(HealthSyncEnabledState.DISABLED)
        // Computed once at construction. supportedMetrics answers an empty set, so each paired
        // device maps to an empty set.
        override val devicesSupportedMetrics = MutableObservable(pairedDevices.associateWith { healthCompApi.supportedMetrics(it) })

        override fun enableSync() {
            syncEnabledState.value = HealthSyncEnabledState.ENABLED
        }

        // Devices are synced one after another, and completion is called once with every device's
        // result. With no paired devices it gets an empty map at once.
        override fun syncHealthData(completion: (Map<PairedDevice, AsyncResult<HealthSyncData, SMError>>) -> Unit) {
            val results = mutableMapOf<PairedDevice, AsyncResult<HealthSyncData, SMError>>()
            fun next(remaining: List<PairedDevice>) {
                val device = remaining.firstOrNull() ?: return completion(results)
                // Records the device's result before recursing on the rest. This keeps one
                // device's sync from starting before the previous one completed.
                fun done(result: AsyncResult<HealthSyncData, SMError>) {
                    results[device] = result
                    next(remaining.drop(1))
                }
                when {
                    // Checked per device: while sync is disabled every device gets InvalidState
                    // and the component is never called.
                    syncEnabledState.value != HealthSyncEnabledState.ENABLED ->
                        done(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Health sync is not enabled"))))
                    // A device absent from the current state map also counts as not running.
                    connectionService.deviceStates.value[device] != DeviceState.RUNNING ->
                        done(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable())))
                    else -> healthCompApi.sync(device) { result ->
                        done(
                            when (result) {
                                is Result.Success -> AsyncResult.Success(HealthSyncData(result.result))
                                is Result.Failure -> AsyncResult.Failure(result.error.toSMError())
                            },
                        )
                    }
                }
            }
            // toList fixes the order in which the set is walked.
            next(pairedDevices.toList())
        }
    }

    override val statistics = object : HealthService.Statistics {
        override fun <T : HealthValue> getTotal(
            metric: HealthStatisticsMetric,
            interval: DateInterval,
            mode: HealthDataGroupingMode,
            completion: (AsyncResult<Map<DateInterval, T>, SMError>) -> Unit,
        ) {
            // Maps the public metric to the library's metric type.
            val type = when (metric) {
                HealthStatisticsMetric.STEP_COUNT -> MetricType.STEP_COUNT
                HealthStatisticsMetric.ACTIVITY_LEVEL_TIME -> MetricType.ACTIVITY_LEVEL_TIME
            }
            // All stored items of the metric for every paired device are read, then grouped in
            // memory. An item belongs to a group when its start is at or after the group's start
            // and before its end. Its end is ignored, so an item crossing midnight counts wholly
            // in the day it starts.
            healthCompApi.getItems(type, pairedDevices) { items ->
                val totals = groups(interval, mode).associateWith { group ->
                    val inGroup = items.filter { !it.start.isBefore(group.startDate.toInstant()) && it.start.isBefore(group.endDate.toInstant()) }
                    // T is erased, so this cast cannot fail here. The caller must pick T to match
                    // the metric, or reading a value throws ClassCastException.
                    @Suppress("UNCHECKED_CAST")
                    (if (type == MetricType.STEP_COUNT) stepTotal(inGroup) else activityTotal(inGroup)) as T
                }
                // Every group appears in the map, with zero totals where no item falls. This path
                // never reports a failure.
                completion(AsyncResult.Success(totals))
            }
        }
    }

    /** Once consent is given, the health data of the connected devices is logged (HealthCompApi.logData) */
    override val analytics = object : HealthService.Analytics {
        // Consent is checked before the component is called. logData then waits up to 10 s for
        // every device to be RUNNING and logs only those that are.
        override fun logDataToAnalyticsLogger(completion: (SMError?) -> Unit) = when {
            !requiredInterface.toAnalyticsConsentProvider().isConsentGranted() ->
                completion(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Analytics consent is not granted")))
            else -> healthCompApi.logData(pairedDevices, { connectionService.deviceStates.value[it] == DeviceState.RUNNING }) { completion(it?.toSMError()) }
        }
    }

    /** The devices count steps without telling walking from running: all count as walking */
    private fun stepTotal(items: List<HealthLogItem>): StepCount {
        // Sums as Long and then narrows with toInt. Example: items of 1200 and 800 steps give
        // walking 2000, running 0, total 2000.
        val steps = items.sumOf { (it.value as Steps).steps }.toInt()
        return StepCount(walking = steps, running = 0, total = steps)
    }

    /** The devices tell three levels apart: low is light, high is vigorous; the others stay 0 */
    private fun activityTotal(items: List<HealthLogItem>): ActivityLevelTime {
        val levels = items.map { it.value as ActivityLevels }
        // Durations are summed first and converted to whole minutes once. Example: 40 s + 50 s
        // gives 90 s, which is 1 minute, where converting each item first would give 0.
        fun minutes(level: (ActivityLevels) -> java.time.Duration) = levels.fold(java.time.Duration.ZERO) { sum, item -> sum.plus(level(item)) }.toMinutes().toInt()
        // Arguments are positional: sleeping, lying, sitting, sedentary, light, moderate,
        // vigorous.
        return ActivityLevelTime(0, 0, 0, 0, minutes { it.low }, minutes { it.moderate }, minutes { it.high })
    }

    /**
     * DAILY splits at the local midnights of the system default zone, so the first and last groups
     * can be partial. Example: 10:00 day 1 to 15:00 day 3 gives [10:00 d1, 00:00 d2), [00:00 d2,
     * 00:00 d3) and [00:00 d3, 15:00 d3).
     */
    private fun groups(interval: DateInterval, mode: HealthDataGroupingMode): List<DateInterval> = when (mode) {
        HealthDataGroupingMode.GROUPED -> listOf(interval)
        HealthDataGroupingMode.DAILY -> {
            val zone = ZoneId.systemDefault()
            val end = interval.endDate.toInstant()
            // Yields the interval's start and then each following local midnight. takeIf stops the
            // sequence once the next midnight is not before the end.
            generateSequence(interval.startDate.toInstant()) { start ->
                start.atZone(zone).toLocalDate().plusDays(1).atStartOfDay(zone).toInstant().takeIf { it.isBefore(end) }
            }.map { start ->
                val next = start.atZone(zone).toLocalDate().plusDays(1).atStartOfDay(zone).toInstant()
                // minOf clips the last group at the interval's end.
                DateInterval(Date.from(start), Date.from(minOf(next, end)))
            }.toList()
        }
    }

    /**
     * Every InvalidRequest becomes Unsupported, whatever its reason. InvalidArgument requires an
     * OutOfRange reason for the cast. Example: sync's "not connected" InternalFailure becomes an
     * InternalError carrying the same message.
     */
    private fun HealthError.toSMError(): SMError = when (this) {
        is HealthError.InvalidRequest -> SMError.InvalidRequest(InvalidRequestReason.Unsupported())
        is HealthError.InvalidArgument -> SMError.InvalidArgument(InvalidArgumentReason.OutOfRange((reason as HealthError.InvalidArgumentReason.OutOfRange).message))
        is HealthError.AnalyticsLoggingFailure -> SMError.InvalidRequest(InvalidRequestReason.InvalidState(reason.name))
        is HealthError.InternalFailure -> SMError.InternalError(message)
    }
}
