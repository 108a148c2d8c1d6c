/*
 * The monitoring service of the app over the mobile SDK's monitoring service: battery and feature
 * states as flows keyed by DeviceKey, wearing time, signal strength, usage by program and the
 * e-monitoring data as reads of the devices, and the analytics logging of the SDK's service.
 * Signal strengths are read at once and then every read interval, a failed read as its error. The
 * reads and the logging of all the devices first wait for the devices still connecting.
 * Usage by program takes the devices whose usage logging could be read; the e-monitoring data are a
 * JSON object holding the connected devices' payloads (HearingDevices), and fail when no device gives one.
 */
package com.galvemex.mobileapps.application.monitoring

import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingGhostAutomatVoiceDetection
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.devices.DeviceProperties
import com.galvemex.mobileapps.application.devices.DeviceServiceDelegate
import com.galvemex.mobileapps.application.monitoring.data.CategoryUsage
import com.galvemex.mobileapps.application.monitoring.data.HiUsage
import com.galvemex.mobileapps.application.monitoring.data.ProgramUsage
import com.galvemex.mobileapps.application.monitoring.data.SoundCategory
import com.galvemex.mobileapps.application.util.asDeviceKeyFlow
import com.galvemex.mobileapps.application.util.deviceKey
import com.galvemex.mobileapps.application.util.pairedDevice
import com.galvemex.mobileapps.application.util.stop
import com.galvemex.mobileapps.application.util.suspendForAsyncResult
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.monitoring.MonitoringService
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine

class MobileSdkMonitoringService(
    private val monitoringService: MonitoringService,
) : StartedMonitoringService, DeviceProperties by DeviceServiceDelegate(monitoringService) {

    private val batteryStates = monitoringService.batteryStates.asDeviceKeyFlow()
    private val batteryFeatureStates = monitoringService.batteryFeatureStates.asDeviceKeyFlow()
    private val wearingTimeFeatureStates = monitoringService.wearingTimeFeatureStates.asDeviceKeyFlow()

    override fun getBatteryStates() = batteryStates
    override fun getBatteryFeatureStates() = batteryFeatureStates
    override fun getWearingTimeFeatureStates() = wearingTimeFeatureStates

    override fun getRssiState(devices: Set<DeviceKey>, readIntervalInMillis: Int): Flow<DeviceKeyRssiEvent> = flow {
        while (true) {
            emit(DeviceKeyRssiEvent(UUID.randomUUID(), devices.associateWith { read { callback -> monitoringService.readRssi(it.pairedDevice(), callback) } }))
            delay(readIntervalInMillis.toLong())
        }
    }

    override suspend fun readWearingTime(deviceKey: DeviceKey): WearingTime =
        suspendForAsyncResult { monitoringService.readWearingTime(deviceKey.pairedDevice(), it) }

    override suspend fun triggerAnalyticsLogging() {
        awaitConnected()
        suspendCancellableCoroutine { continuation -> monitoringService.logDataToAnalyticsLogger { continuation.resume(it) } }
            ?.let { throw SMException(it) }
    }

    override suspend fun readEMonitoringData(): String {
        awaitConnected()
        val results = monitoringService.devices.value.map { device -> read { monitoringService.readEMonitoringData(device, it) } }
        val payloads = results.filterIsInstance<AsyncResult.Success<String>>().map { it.result }
        if (payloads.isEmpty()) throw SMException((results.firstOrNull() as? AsyncResult.Failure)?.error ?: SMError.InternalError("No devices"))
        return payloads.joinToString(",", "{\"HearingDevices\":[", "]}")
    }

    override suspend fun getHiUsage(): Map<DeviceKey, HiUsage> = awaitConnected().let { monitoringService.devices.value }.mapNotNull { device ->
        (read { monitoringService.readUsage(device, it) } as? AsyncResult.Success)?.let { device.deviceKey() to it.result.toHiUsage() }
    }.toMap()

    override suspend fun stop() = monitoringService.stop()

    /** The reads of all the devices wait until none is still connecting and one is connected, for up to CONNECTING_WAIT_MS */
    private suspend fun awaitConnected() {
        withTimeoutOrNull(CONNECTING_WAIT_MS) { deviceStates.first { states -> states.values.none { it == DeviceState.STARTING } && DeviceState.RUNNING in states.values } }
    }

    private companion object {
        const val CONNECTING_WAIT_MS = 10_000L
    }

    private suspend fun <T> read(call: ((AsyncResult<T, SMError>) -> Unit) -> Unit): AsyncResult<T, SMError> =
        suspendCancellableCoroutine { continuation -> call { continuation.resume(it) } }

    /** Each lifestyle environment's seconds, whoever spoke, as a share of all the environments' seconds */
    private fun LdsUsageLoggingGhostAutomatVoiceDetection.toHiUsage(): HiUsage {
        val seconds = mapOf(
            FittedProgramType.CONV1ON1 to conversationOneOnOneOwnVoice + conversationOneOnOneOtherVoice + conversationOneOnOneNoVoice,
            FittedProgramType.CONV_IN_SMALL_GROUP to conversationSmallGroupOwnVoice + conversationSmallGroupOtherVoice + conversationSmallGroupNoVoice,
            FittedProgramType.CONV_IN_LARGE_GROUP to conversationLargeGroupOwnVoice + conversationLargeGroupOtherVoice + conversationLargeGroupNoVoice,
            FittedProgramType.CONV_IN_NOISE to conversationNoiseOwnVoice + conversationNoiseOtherVoice + conversationNoiseNoVoice,
            FittedProgramType.AUTO_STEREO_ZOOM to autoStereoZoomOwnVoice + autoStereoZoomOtherVoice + autoStereoZoomNoVoice,
            FittedProgramType.QUIET to quietOwnVoice + quietOtherVoice + quietNoVoice,
            FittedProgramType.NOISE_NO_SPEECH to noiseOwnVoice + noiseOtherVoice + noiseNoVoice,
            FittedProgramType.MUSIC to musicOwnVoice + musicOtherVoice + musicNoVoice,
        )
        val total = seconds.values.sum()
        fun category(vararg types: FittedProgramType) =
            CategoryUsage(types.map { ProgramUsage(it, if (total == 0L) 0.0 else 100.0 * seconds.getValue(it) / total, true) })
        return HiUsage(
            SoundCategory(
                conversation = category(
                    FittedProgramType.CONV1ON1, FittedProgramType.CONV_IN_SMALL_GROUP, FittedProgramType.CONV_IN_LARGE_GROUP,
                    FittedProgramType.CONV_IN_NOISE, FittedProgramType.AUTO_STEREO_ZOOM,
                ),
                noConversation = category(FittedProgramType.QUIET, FittedProgramType.NOISE_NO_SPEECH),
                music = category(FittedProgramType.MUSIC),
            ),
        )
    }
}
