/*
 * The monitoring service over the devices' objects. The battery level is one byte of percent in
 * the SDK's BATTERY_LEVEL object; the wearing time comes from the usage logging: the seconds of
 * USAGE_LOGGING_TOTAL_USAGE_TIME since the logging started (USAGE_LOGGING_BASELINE), which is the
 * counter's last reset. Both are read when a device connects; readWearingTime reads them afresh.
 * The signal strength is the core's reading of the device's link. Usage by environment is the
 * usage logging's voice detection object; the e-monitoring data are the configuration, data and
 * usage logging objects the device keeps, its tables read row by row until the device has no further
 * row, as log-and-device-support's wearing time payload, which is also what is logged to the
 * analytics logger (the data lake) once analytics consent is given.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.UsageLoggingBaseline
import com.galvemex.communicationtypes.generated.UsageLoggingTotalUsageTime
import com.galvemex.communicationtypes.generated.UsageLoggingGhostAutomatVoiceDetection
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side as LdsSide
import com.galvemex.logandevicesupport.features.model.eMonitoring.WearingTimePayload
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingGhostAutomatVoiceDetection
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.toLds
import com.galvemex.logandevicesupport.samobjectutils.ObjectContext
import com.galvemex.logandevicesupport.samobjectutils.SamObjectResponse
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.MutableObservable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.FeatureStateNotAvailabilityReason
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.DeviceServiceBase
import com.galvemex.mobilesdk.services.monitoring.MonitoringService
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

internal class MonitoringServiceImpl(pairedDevices: Set<PairedDevice>, private val host: () -> RequiredInterface) :
    DeviceServiceBase(pairedDevices, "Monitoring"), MonitoringService {
    private val cache = ConcurrentHashMap<PairedDevice, Map<Int, ByteArray>>()

    override val batteryStates = MutableObservable<Map<PairedDevice, AsyncResult<Int, SMError>>>(emptyMap())
    override val batteryFeatureStates = MutableObservable<Map<PairedDevice, FeatureState>>(emptyMap())
    override val wearingTimeFeatureStates = MutableObservable<Map<PairedDevice, FeatureState>>(emptyMap())

    init {
        // Called at once, then on every change of a device's state: the states here depend on them.
        deviceStates.register { refresh() }
    }

    override fun onDeviceConnected(device: PairedDevice, core: Device) {
        cache[device] = listOf(BATTERY_LEVEL, TOTAL_USAGE_TIME, BASELINE)
            .mapNotNull { id -> (readObject(core, id) as? AsyncResult.Success)?.let { id to it.result } }.toMap()
        refresh()
    }

    override fun onDeviceGone(device: PairedDevice) {
        cache.remove(device)
        refresh()
    }

    // The service's thread and the device states' observers refresh: one at a time, so that the last
    // states written are computed from the latest device states
    @Synchronized
    private fun refresh() {
        val running = runningDevices.map { it.first }.toSet()
        val cache = HashMap(cache) // a copy; toMap() checks the size first and fails if a device goes meanwhile
        fun state(device: PairedDevice, vararg ids: Int): FeatureState = when {
            device !in running -> FeatureState.NotAvailable(FeatureStateNotAvailabilityReason.NotConnected)
            ids.all { cache[device]?.containsKey(it) == true } -> FeatureState.Available
            else -> FeatureState.NotSupported
        }
        val battery = devices.value.associateWith { state(it, BATTERY_LEVEL) }
        batteryFeatureStates.value = battery
        wearingTimeFeatureStates.value = devices.value.associateWith { state(it, TOTAL_USAGE_TIME, BASELINE) }
        batteryStates.value = devices.value.associateWith { device ->
            when (battery.getValue(device)) {
                FeatureState.Available -> AsyncResult.Success(cache.getValue(device).getValue(BATTERY_LEVEL)[0].toInt() and 0xFF)
                FeatureState.NotSupported -> AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported()))
                is FeatureState.NotAvailable -> AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable()))
            }
        }
    }

    override fun readWearingTime(device: PairedDevice, completion: (AsyncResult<WearingTime, SMError>) -> Unit) {
        io.execute {
            val core = runningDevices.firstOrNull { it.first == device }?.second
            if (core == null) {
                completion(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable())))
                return@execute
            }
            val total = readObject(core, TOTAL_USAGE_TIME)
            val baseline = readObject(core, BASELINE)
            completion(
                when {
                    total is AsyncResult.Failure -> total
                    baseline is AsyncResult.Failure -> baseline
                    else -> AsyncResult.Success(
                        WearingTime(
                            UsageLoggingTotalUsageTime.deserializeFrom((total as AsyncResult.Success).result.toTypedArray()).totalSecondsOfUsage,
                            Date(UsageLoggingBaseline.deserializeFrom((baseline as AsyncResult.Success).result.toTypedArray()).loggingStart.seconds * 1000),
                        ),
                    )
                },
            )
        }
    }

    /** The connected device's core, or throws Unavailable */
    private fun running(device: PairedDevice) = runningDevices.firstOrNull { it.first == device }?.second
        ?: throw SMException(SMError.InvalidRequest(InvalidRequestReason.Unavailable()))

    override fun readRssi(device: PairedDevice, completion: (AsyncResult<Int, SMError>) -> Unit) = request(completion) {
        running(device).readRssi() ?: throw SMException(SMError.InvalidRequest(InvalidRequestReason.Unavailable()))
    }

    override fun readUsage(device: PairedDevice, completion: (AsyncResult<LdsUsageLoggingGhostAutomatVoiceDetection, SMError>) -> Unit) =
        request(completion) {
            when (val result = readObject(running(device), VOICE_DETECTION)) {
                is AsyncResult.Success -> UsageLoggingGhostAutomatVoiceDetection.deserializeFrom(result.result.toTypedArray()).toLds()
                is AsyncResult.Failure -> throw SMException(result.error)
            }
        }

    override fun readEMonitoringData(device: PairedDevice, completion: (AsyncResult<String, SMError>) -> Unit) =
        request(completion) { eMonitoringData(device) }

    /** The objects of E_MONITORING the device keeps; a device without any is Unsupported */
    private fun eMonitoringData(device: PairedDevice): String {
        val core = running(device)
        val responses = E_MONITORING.mapNotNull { id ->
            if (id in E_MONITORING_TABLES) readTable(core, id)
            else (readObject(core, id) as? AsyncResult.Success)?.let { SamObjectResponse(id, it.result) }
        }
        val ldsDevice = LDSDevice(device.serialNumber, if (device.side == Side.LEFT) LdsSide.LEFT else LdsSide.RIGHT)
        return responses.takeIf { it.isNotEmpty() }?.let { WearingTimePayload.createJson(ldsDevice, WearingTimePayload.createWearingTimePayload(it)) }
            ?: throw SMException(SMError.InvalidRequest(InvalidRequestReason.Unsupported()))
    }

    /** The rows of a table object, read one at a time until the device has no further row; null without any row */
    private fun readTable(core: Device, id: Int): SamObjectResponse? {
        val rows = generateSequence(0) { it + 1 }.map { row -> core.read(listOf(ObjectRequest(ObjectId(id), ArrayContext(row, 1)))) }
            .takeWhile { it.communicationFailureReason == null }.map { it.responses.first().content.content }.toList()
        return rows.takeIf { it.isNotEmpty() }?.let { SamObjectResponse(id, it.reduce(ByteArray::plus), ObjectContext(it.size)) }
    }

    override fun logDataToAnalyticsLogger(completion: (SMError?) -> Unit) {
        io.execute {
            completion(
                try {
                    val host = host()
                    when {
                        !host.isAnalyticsConsentGranted() -> SMError.InvalidRequest(InvalidRequestReason.InvalidState("Analytics consent is not granted"))
                        runningDevices.isEmpty() -> SMError.InvalidRequest(InvalidRequestReason.Unavailable())
                        else -> runningDevices.let { connected ->
                            connected.mapNotNull { (device, _) ->
                                try {
                                    null.also { host.analyticsLogger.log(eMonitoringData(device)) }
                                } catch (e: SMException) {
                                    e.errorResponse
                                }
                            }.takeIf { it.size == connected.size }?.firstOrNull()
                        }
                    }
                } catch (e: SMException) {
                    e.errorResponse
                },
            )
        }
    }

    internal companion object {
        /** One byte: the charge in percent */
        const val BATTERY_LEVEL = 0x0520
        val TOTAL_USAGE_TIME = DeviceObjectId.USAGE_LOGGING_TOTAL_USAGE_TIME.objectId
        val BASELINE = DeviceObjectId.USAGE_LOGGING_BASELINE.objectId
        val VOICE_DETECTION = DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION.objectId

        /** The configuration, data logging and usage logging objects of a wearing time payload */
        val E_MONITORING = DeviceObjectId.entries.filter { it.objectId in 0x0100..0x03FF }.map { it.objectId }
        val E_MONITORING_TABLES = DeviceObjectId.entries.filter { it.dimensionName != null }.map { it.objectId }.toSet()
    }
}
