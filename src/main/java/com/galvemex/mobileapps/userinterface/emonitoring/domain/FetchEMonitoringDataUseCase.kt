/*
 * Reads the e-monitoring data of the paired devices through the monitoring service, started for
 * the read. A service that cannot read it throws.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.domain

import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import javax.inject.Inject

class FetchEMonitoringDataUseCase @Inject constructor(
    private val monitoringManager: MonitoringManager,
) {
    suspend operator fun invoke(): Any = monitoringManager.whileStarted { readEMonitoringData() }
}
