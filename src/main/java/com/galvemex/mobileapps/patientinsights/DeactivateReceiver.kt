package com.galvemex.mobileapps.patientinsights

/** Receives the result of a deactivation once the service has it. */
interface DeactivateReceiver {
    fun receive(result: PatientRatingDeactivationResult?)
}
