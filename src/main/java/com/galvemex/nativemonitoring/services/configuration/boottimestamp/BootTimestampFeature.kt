package com.galvemex.nativemonitoring.services.configuration.boottimestamp

import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.FeatureState
import kotlinx.coroutines.flow.StateFlow

/** Tells a device the time it booted, so it can stamp what it logs with real time. */
interface BootTimestampFeature {
    val state: StateFlow<Map<MonitoringDevice, FeatureState>>

    /** Writes the boot time to the device with this serial number, once per boot cycle. */
    suspend fun write(serialNumber: String): Result<Unit>
}
