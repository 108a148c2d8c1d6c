/*
 * The web endpoints and API key that the patient-insights, coach, location, e-monitoring and log
 * upload features talk to, for the environment the app was built for.
 */
package com.galvemex.mobileapps.patientinsights

import com.galvemex.mobileapps.application.EnvironmentType

abstract class WebConfigurator {
    abstract val environmentType: EnvironmentType

    abstract fun getApiKey(): String

    abstract fun getAuthenticationEndpoint(): String

    abstract fun getPatientRatingEndpoint(): String

    abstract fun getFxResponseEndpoint(): String

    abstract fun getCoachEndpoint(): String

    abstract fun getReverseGeocodingEndpoint(): String

    abstract fun getEMonitoringEndpoint(): String

    abstract fun getDatalakeEndpoint(): String
}
