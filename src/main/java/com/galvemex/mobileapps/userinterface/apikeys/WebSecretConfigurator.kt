/*
 * Supplies per-environment client credentials, access scopes and notification types to the
 * application's base WebSecretConfigurator. Each environment-dependent getter starts from a
 * default value and replaces it only when a when branch matches. A null environment, or one with
 * no branch, therefore returns the default.
 */
package com.galvemex.mobileapps.userinterface.apikeys

import com.galvemex.mobileapps.application.EnvironmentType

class WebSecretConfigurator : com.galvemex.mobileapps.application.WebSecretConfigurator() {

    override fun getClientId(environment: EnvironmentType?): String {
        var clientId = "YOUR_CLIENT_ID"

        // TEST and DEVELOPMENT each get their own id; every other value, null included, keeps the
        // default.
        when (environment) {
            EnvironmentType.TEST -> clientId = "YOUR_TEST_CLIENT_ID"
            EnvironmentType.DEVELOPMENT -> clientId = "YOUR_DEV_CLIENT_ID"
            else -> {}
        }

        return clientId
    }
    override fun getClientSecret(environment: EnvironmentType?): String {
        var clientSecret = "YOUR_CLIENT_SECRET"

        when (environment) {
            EnvironmentType.TEST -> clientSecret = "YOUR_TEST_CLIENT_SECRET"
            EnvironmentType.DEVELOPMENT -> clientSecret = "YOUR_DEV_CLIENT_SECRET"
            else -> {}
        }

        return clientSecret
    }
    override fun getScopes(): String {
        // Each piece except the last ends with a space, so the result is one space-separated scope
        // list.
        return "features-feedback-response.receive "+ //NOTIFICATIONS_SCOPE
                "features-fitting-session-storage.apply "+ // FX_FITTING_SESSION_SCOPE
                "features-insights-patient-management.manage_device "+ // PATIENT_MANAGEMENT_SCOPE
                "galvemex_performance_reporting.upload" // MONITORING_SCOPE
    }
    /**
     * "AsyncDS" equals ResponseType.ASYNC_DS's string, and "PromptResponse" equals
     * PROMPT_RESPONSE's.
     */
    override fun getNotificationTypes(): ArrayList<String> = arrayListOf("FeedbackResponse", "PromptResponse", "AsyncDS")

    override fun getApiKey(environment: EnvironmentType?): String {
        var apiKey = "YOUR_API_KEY"

        // DEVELOPMENT and TEST both return the same key; every other value, null included, returns
        // the default.
        when (environment) {
            EnvironmentType.DEVELOPMENT -> apiKey = "YOUR_DEV_API_KEY"
            EnvironmentType.TEST -> apiKey = "YOUR_DEV_API_KEY"
            else -> {}
        }

        return apiKey
    }
}
