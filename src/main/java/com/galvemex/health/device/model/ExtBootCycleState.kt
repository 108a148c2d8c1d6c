package com.galvemex.health.device.model

import com.galvemex.health.model.device.HCBatteryChargingState
import java.time.Duration

/**
 * The boot cycle state as a device reports it.
 */
data class ExtBootCycleState(
    val bootCycleId: Int,
    val timeSinceBoot: Duration,
    val chargingState: HCBatteryChargingState,
)
