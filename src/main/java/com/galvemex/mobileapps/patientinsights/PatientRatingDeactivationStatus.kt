package com.galvemex.mobileapps.patientinsights

/** Outcome of deactivating patient insights. */
enum class PatientRatingDeactivationStatus {
    SUCCESS,
    DEACTIVATION_ERROR,
    DATABASE_ERROR,
    HTTP_ERROR,
    NETWORK_NOT_AVAILABLE,
    UNKNOWN
}
