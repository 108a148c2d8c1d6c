/*
 * Reads the e-monitoring data from the devices and posts it to the e-monitoring service (the
 * monitoring service gives it as its JSON text). Once the service accepted it, the time of the
 * post is remembered; a refused post throws, and so does a failed read.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.domain

import com.galvemex.mobileapps.userinterface.emonitoring.data.local.EMonitoringStorage
import com.galvemex.mobileapps.userinterface.emonitoring.data.network.EMonitoringApi
import javax.inject.Inject

class PostEMonitoringDataUseCase @Inject constructor(
    private val fetchEMonitoringDataUseCase: FetchEMonitoringDataUseCase,
    private val eMonitoringApi: EMonitoringApi,
    private val eMonitoringStorage: EMonitoringStorage,
) {
    suspend operator fun invoke() {
        val data = fetchEMonitoringDataUseCase()
        check(eMonitoringApi.postEMonitoringData(data.toString())) { "The e-monitoring service did not accept the data" }
        eMonitoringStorage.lastPostTimestamp = System.currentTimeMillis()
    }
}
