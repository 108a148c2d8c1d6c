package com.galvemex.health.model

import java.time.Duration

/**
 * The boot cycle a device reports together with a live value.
 */
data class LiveServiceData(
    val bootCycleId: Int,
    val timeSinceBoot: Duration,
)
