package com.galvemex.health.model

/**
 * Identifies a device whose health data is stored.
 */
data class DeviceInfo(val serialNumber: String)
