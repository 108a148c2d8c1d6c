/*
 * Stand-in for the native core's web configurator (which has the cloud's addresses built in):
 * every endpoint lies under the one service base URL it is configured with (for instance the
 * baseUrl of the cloud stand-in, cloud.PatientInsightsCloud), with the API key sent to it, for the
 * given environment.
 */
package com.galvemex.mobileapps.patientinsights

import com.galvemex.mobileapps.application.EnvironmentType

class ConfiguredWebConfigurator(
    private val serviceBaseUrl: String,
    private val apiKey: String,
    override val environmentType: EnvironmentType = EnvironmentType.PRODUCTION,
) : WebConfigurator() {
    override fun getApiKey() = apiKey

    override fun getAuthenticationEndpoint() = "$serviceBaseUrl/connect/token"

    override fun getPatientRatingEndpoint() = "$serviceBaseUrl/patientrating"

    override fun getFxResponseEndpoint() = "$serviceBaseUrl/fx"

    override fun getCoachEndpoint() = "$serviceBaseUrl/coach"

    override fun getReverseGeocodingEndpoint() = "$serviceBaseUrl/geocoding/reverse"

    override fun getEMonitoringEndpoint() = "$serviceBaseUrl/emonitoring"

    override fun getDatalakeEndpoint() = "$serviceBaseUrl/datalake/payloads"
}
