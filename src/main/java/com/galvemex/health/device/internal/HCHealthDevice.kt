package com.galvemex.health.device.internal

/**
 * A connected hearing device that provides health data.
 */
interface HCHealthDevice {
    val serialNumber: String
}
