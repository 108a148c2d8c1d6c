package com.galvemex.health.component

/**
 * Limits of the count of measured data items that one read request to a device may ask for.
 */
object HealthDeviceRequestSize {
    val allowedRange: IntRange = 1..1000
}
