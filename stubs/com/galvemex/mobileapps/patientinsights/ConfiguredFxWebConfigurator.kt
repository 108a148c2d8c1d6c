/*
 * Stand-in for the native core's configuration of the fx web library (the cloud's addresses and the app's
 * credentials built in): every endpoint lies under the one service base URL it is configured with (the same as
 * ConfiguredWebConfigurator's), with the app's API key, client id, secret and scopes for the given environment.
 */
package com.galvemex.mobileapps.patientinsights

import com.galvemex.mobileapps.application.EnvironmentType
import com.galvemex.mobileapps.application.WebSecretConfigurator

class ConfiguredFxWebConfigurator(
    private val serviceBaseUrl: String,
    private val webSecretConfigurator: WebSecretConfigurator,
    private val environment: EnvironmentType = EnvironmentType.PRODUCTION,
) : FxWebConfigurator() {
    override fun getApiKey() = webSecretConfigurator.getApiKey(environment)

    override fun getClientId() = webSecretConfigurator.getClientId(environment)

    override fun getClientSecret() = webSecretConfigurator.getClientSecret(environment)

    override fun getAuthenticationEndpoint() = "$serviceBaseUrl/connect/token"

    override fun getFittingSessionStorageEndpoint() = "$serviceBaseUrl/fittingsessions"

    override fun getFxMonitorEndpoint() = "$serviceBaseUrl/fxmonitor"

    override fun getFxResponseEndpoint() = "$serviceBaseUrl/fx"

    override fun getPatientRatingEndpoint() = "$serviceBaseUrl/patientrating"

    override fun getSupportMediaEndpoint() = "$serviceBaseUrl/supportmedia"

    override fun getPatientRatingFeedbackEndpoint() = "$serviceBaseUrl/patientrating/feedback"

    override fun getScopes() = webSecretConfigurator.getScopes()

    override fun getNotificationTypes() = webSecretConfigurator.getNotificationTypes()
}
