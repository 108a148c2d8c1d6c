package com.galvemex.mobileapps.patientinsights

/** Receives the result of a deactivation once the service has it. */
abstract class DeactivateReceiver {
    abstract fun receive(result: PatientRatingDeactivationResult?)
}
