package com.galvemex.health.model.bootcycle

import com.galvemex.health.model.device.HCBatteryChargingState
import java.time.Duration
import java.time.Instant

/**
 * One run of a device from boot. [startTime] plus [timeSinceBoot] is the time the device last
 * reported.
 */
data class BootCycle(
    val id: Int,
    val startTime: Instant,
    val timeSinceBoot: Duration,
    val chargingState: HCBatteryChargingState,
)
