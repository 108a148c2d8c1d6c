package com.galvemex.nativemonitoring.feature

import com.galvemex.nativemonitoring.device.MonitoringDevice
import kotlinx.coroutines.flow.StateFlow

/** A feature whose availability is decided for each device (each side) on its own. */
interface SideDependentFeature {
    val state: StateFlow<Map<MonitoringDevice, FeatureState>>
}
