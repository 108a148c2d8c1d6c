/*
 * Posts e-monitoring data, as JSON, to the e-monitoring web service with the signed-in headers.
 * Tells whether the service accepted it; a call that reaches no service throws.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.data.network

import com.galvemex.mobileapps.application.api.APICallManager
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.userinterface.common.utility.WebUtils
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class EMonitoringApi @Inject constructor(
    private val apiCallManager: APICallManager,
    private val webUtils: WebUtils,
    private val webConfigurator: WebConfigurator,
) {
    suspend fun postEMonitoringData(json: String): Boolean =
        apiCallManager.makeCallToAPI(
            urlString = webConfigurator.getEMonitoringEndpoint(),
            headers = webUtils.getHeaders(),
            body = json.toRequestBody("application/json".toMediaType()),
        ) != null
}
