/*
 * The configuration service of the app over the mobile SDK's configuration service: its
 * observables as flows keyed by DeviceKey, its callback calls as suspend calls that throw the
 * SDK's SMException. Failed writes are logged before they are thrown.
 */
package com.galvemex.mobileapps.application.configuration

import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.devices.DeviceProperties
import com.galvemex.mobileapps.application.devices.DeviceServiceDelegate
import com.galvemex.mobileapps.application.util.asDeviceKeyFlow
import com.galvemex.mobileapps.application.util.asFlow
import com.galvemex.mobileapps.application.util.pairedDevice
import com.galvemex.mobileapps.application.util.stop
import com.galvemex.mobileapps.application.util.suspendForAsyncResult
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.configuration.ConfigurationService
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.map

/**
 * Built by assisted injection: the SDK ConfigurationService comes per instance through Factory,
 * the rest from the dependency graph, and DeviceProperties is delegated to a DeviceServiceDelegate
 * over the same SDK service.
 */
class MobileSdkConfigurationService @AssistedInject constructor(
    @Assisted private val configurationService: ConfigurationService,
    private val platformLogger: PlatformLogger,
    sequentialDispatchQueueFactory: SequentialDispatchQueueFactory,
    analyticsDispatcher: AnalyticsDispatcher,
    analyticsLogger: AnalyticsLogger,
) : StartedConfigurationService, DeviceProperties by DeviceServiceDelegate(configurationService) {

    /**
     * Dagger generates this factory; the SDK service cannot come from the graph and must be passed
     * to create.
     */
    @AssistedFactory
    interface Factory {
        fun create(configurationService: ConfigurationService): MobileSdkConfigurationService
    }

    /**
     * Single-value SDK observables become flows through asFlow; their element types come straight
     * from the SDK, so they must stay in line with ConfigurationProperties.
     */
    override val autoOnFeatureState = configurationService.autoOnFeatureState.asFlow()
    override val autoOnState = configurationService.autoOnState.asFlow()
    override val adaptiveBandwidthFeatureState = configurationService.adaptiveBandwidthFeatureState.asFlow()
    override val adaptiveBandwidthState = configurationService.adaptiveBandwidthState.asFlow()
    /**
     * Per-device observables go through asDeviceKeyFlow, which yields maps keyed by the app's
     * DeviceKey.
     */
    override val doubleTapActionFeatureStates = configurationService.doubleTapActionFeatureStates.asDeviceKeyFlow()
    /**
     * asSuccesses wraps each reported value in AsyncResult.Success to meet the property type; a
     * map {L: X, R: Y} becomes {L: Success(X), R: Success(Y)}, so these two flows never carry an
     * error.
     */
    override val doubleTapActionStates = configurationService.doubleTapActionStates.asDeviceKeyFlow().map { it.asSuccesses() }
    override val tapSensitivityFeatureStates = configurationService.tapSensitivityFeatureStates.asDeviceKeyFlow()
    override val tapSensitivityStates = configurationService.tapSensitivityStates.asDeviceKeyFlow().map { it.asSuccesses() }
    override val streamingAvailabilityState = configurationService.streamingAvailabilityState.asFlow()
    /**
     * The property name differs from its source: it takes the SDK's
     * acceptEndCallOrAcceptStreamState.
     */
    override val isStreamingEnabled = configurationService.acceptEndCallOrAcceptStreamState.asFlow()
    override val bluetoothClassicPairingConfigurationValue = configurationService.bluetoothClassicPairingConfigurationValue.asFlow()

    /**
     * write hands the lambda a callback it, which the SDK call completes; the string only names
     * the setting in the error log.
     */
    override suspend fun setAutoOn(value: Boolean) = write("auto on") { configurationService.setAutoOn(value, it) }

    override suspend fun setBluetoothStreaming(enabled: Boolean) =
        write("Bluetooth streaming") { configurationService.setBluetoothStreaming(enabled, it) }

    override suspend fun setAdaptiveBandwidth(enabled: Boolean) =
        write("adaptive bandwidth") { configurationService.setAdaptiveBandwidth(enabled, it) }

    override suspend fun setAcceptEndCallOrAcceptStream(enabled: Boolean) =
        write("accept end call or stream") { configurationService.setAcceptEndCallOrAcceptStream(enabled, it) }

    /**
     * pairedDevice turns the app's DeviceKey into the SDK's device for per-device writes and
     * reads.
     */
    override suspend fun setDoubleTapAction(deviceKey: DeviceKey, type: DoubleTapAction) =
        write("double tap action") { configurationService.setDoubleTapAction(deviceKey.pairedDevice(), type, it) }

    override suspend fun setTapSensitivity(deviceKey: DeviceKey, sensitivity: TapSensitivity) =
        write("tap sensitivity") { configurationService.setTapSensitivity(deviceKey.pairedDevice(), sensitivity, it) }

    override suspend fun updateTimestamp(deviceKey: DeviceKey) =
        write("timestamp") { configurationService.updateTimestamp(deviceKey.pairedDevice(), it) }

    /**
     * Reads skip write, so a failed read throws without the error log; the id may be null.
     */
    override suspend fun readHearingSystemId(deviceKey: DeviceKey): String? =
        suspendForAsyncResult { configurationService.readHearingSystemId(deviceKey.pairedDevice(), it) }

    override suspend fun readRendezvousId(deviceKey: DeviceKey): String? =
        suspendForAsyncResult { configurationService.readRendezvousId(deviceKey.pairedDevice(), it) }

    /**
     * Availability reads use one-shot callbacks rather than flows; the result type is whatever the
     * SDK callback delivers.
     */
    override suspend fun getHfpValue() = suspendForAsyncResult { configurationService.readHfpAvailability(it) }

    override suspend fun getBluetoothClassicValue() =
        suspendForAsyncResult { configurationService.readBluetoothClassicPairingAvailability(it) }

    /**
     * Stops the SDK service through the stop helper imported from util.
     */
    override suspend fun stop() = configurationService.stop()

    /** The values the devices reported, as successful reads */
    private fun <T> Map<DeviceKey, T>.asSuccesses(): Map<DeviceKey, AsyncResult<T, SMError>> = mapValues { AsyncResult.Success(it.value) }

    /**
     * action gets the completion callback; for example a failed setTapSensitivity logs Failed to
     * write tap sensitivity: followed by the error's description, at ERROR level.
     */
    private suspend fun write(setting: String, action: ((AsyncResult<Unit, SMError>) -> Unit) -> Unit) {
        try {
            suspendForAsyncResult(action)
        } catch (e: SMException) {
            platformLogger.log(LogLevel.ERROR, "Failed to write $setting: ${e.errorResponse.description}")
            // Rethrows the caught object itself, so callers get the SDK's original errorResponse
            // and stack trace.
            throw e
        }
    }
}
