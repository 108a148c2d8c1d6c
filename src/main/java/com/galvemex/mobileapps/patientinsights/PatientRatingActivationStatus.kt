package com.galvemex.mobileapps.patientinsights

/** Outcome of activating patient insights for the fitted devices. */
enum class PatientRatingActivationStatus {
    SUCCESS,
    FEATURE_NOT_ENABLED,
    ALREADY_ACTIVATED,
    NETWORK_NOT_AVAILABLE,
    HTTP_ERROR,
    UNKNOWN
}
