package com.galvemex.mobileapps.patientinsights

/** Receives the result of an activation once the service has it. */
abstract class SubmitActivationCodeReceiver {
    abstract fun receive(result: PatientRatingActivationResult)
}
