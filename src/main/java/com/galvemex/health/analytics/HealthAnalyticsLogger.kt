package com.galvemex.health.analytics

/**
 * Sends one analytics payload (a JSON document built by SchemaMapper) to the analytics endpoint.
 */
interface HealthAnalyticsLogger {
    fun logPayload(payload: String)
}
