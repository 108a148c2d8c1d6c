/*
 * Has the connected devices' monitoring data read and logged to analytics (from the developer
 * menu or the background worker). The monitoring service is started for the read; a failure
 * reaches the caller, which logs it.
 */
package com.galvemex.mobileapps.userinterface.analytics

import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import javax.inject.Inject

class MonitoringAnalyticsRepository @Inject constructor(private val monitoringManager: MonitoringManager) {
    suspend fun generateMonitoringData() = monitoringManager.whileStarted { triggerAnalyticsLogging() }
}
