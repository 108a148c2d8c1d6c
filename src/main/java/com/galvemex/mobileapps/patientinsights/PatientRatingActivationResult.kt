package com.galvemex.mobileapps.patientinsights

/** An activation's status with the service's message (empty when there is none). */
data class PatientRatingActivationResult(val status: PatientRatingActivationStatus, val message: String)
