package com.galvemex.health.model

import com.galvemex.health.model.log.HealthValue

/**
 * A live value read from a device, counted since the device booted, with the device's boot cycle
 * data when the device sent it.
 */
data class LiveValueInternal<T : HealthValue<T>>(
    val value: T,
    val serviceData: LiveServiceData?,
)
