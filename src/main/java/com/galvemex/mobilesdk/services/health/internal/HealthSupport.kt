/*
 * What the health service and its component share: which devices are connected for health, the
 * analytics logger in the health library's form, and the debug log.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger
import com.galvemex.mobilesdk.requiredinterface.Logger
import java.util.concurrent.ConcurrentHashMap

/** The serial numbers of the devices that are connected now */
internal class HealthDeviceConnectionManager {
    private val connected = ConcurrentHashMap.newKeySet<String>()

    fun setConnected(serialNumber: String, isConnected: Boolean) {
        if (isConnected) connected.add(serialNumber) else connected.remove(serialNumber)
    }

    fun isConnected(serialNumber: String) = serialNumber in connected
}

internal class HealthAnalyticsLogger(private val analyticsLogger: AnalyticsLogger) : com.galvemex.health.analytics.HealthAnalyticsLogger {
    override fun logPayload(payload: String) = analyticsLogger.log(payload)
}

internal class HealthDebugLoggerAdapter(private val logger: Logger) {
    fun debug(tag: String, message: String) = logger.debug(tag, message)
}
