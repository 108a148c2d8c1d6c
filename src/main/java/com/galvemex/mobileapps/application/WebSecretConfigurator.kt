/*
 * The credentials of the app's web clients for each environment (API key, client id and secret of
 * the identity service), the scopes that the app's tokens ask for and the notification types the
 * app accepts. The app gives its own values (userinterface.apikeys).
 */
package com.galvemex.mobileapps.application

abstract class WebSecretConfigurator {
    abstract fun getApiKey(environment: EnvironmentType?): String

    abstract fun getClientId(environment: EnvironmentType?): String

    abstract fun getClientSecret(environment: EnvironmentType?): String

    /** Space-separated: the scopes of the web services the app calls (notifications, fitting sessions, patient management, monitoring). */
    open fun getScopes(): String =
        "features-feedback-response.receive features-fitting-session-storage.apply " +
            "features-insights-patient-management.manage_device galvemex_performance_reporting.upload"

    abstract fun getNotificationTypes(): ArrayList<String>
}
