package com.galvemex.nativemonitoring.common.internal

import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.extensions.toPublic
import com.galvemex.nativemonitoring.common.internal.extensions.toSerialNumber
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.requiredinterface.PrivacyLogger
import kotlinx.coroutines.flow.StateFlow

/** Finds the device a request names and checks that the feature is available on it. */
class SideDependentFeatureValidator(
    private val logger: PrivacyLogger,
    private val state: StateFlow<Map<MonitoringDevice, FeatureState>>,
) {

    /**
     * Succeeds with the device whose serial number matches and whose state is AVAILABLE; fails
     * with DeviceNotFound, FeatureStateUnknown or FeatureNotSupported otherwise.
     */
    fun validate(serialNumber: String): Result<MonitoringDevice> {
        val (device, featureState) = state.value.entries.firstOrNull { it.key.serialNumber == serialNumber }
            ?.toPair()
            ?: return failure(serialNumber, MonitoringError.DeviceNotFound(serialNumber))
        return when (featureState) {
            FeatureState.AVAILABLE -> Result.success(device)
            FeatureState.UNKNOWN -> failure(serialNumber, MonitoringError.FeatureStateUnknown())
            FeatureState.NOT_SUPPORTED -> failure(serialNumber, MonitoringError.FeatureNotSupported())
        }
    }

    private fun failure(serialNumber: String, error: MonitoringError): Result<MonitoringDevice> {
        logger.verbose(TAG, "validate".toPublic(), serialNumber.toSerialNumber(), error.message.orEmpty().toPublic())
        return Result.failure(error)
    }

    private companion object {
        const val TAG = "SideDependentFeatureValidator"
    }
}
