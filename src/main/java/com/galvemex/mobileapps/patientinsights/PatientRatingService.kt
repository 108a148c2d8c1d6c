/*
 * Patient insights: activation for the fitted devices, the ratings a patient submits, and the
 * state that observers follow. Each call returns at once; results come to the receiver or the
 * observers.
 */
package com.galvemex.mobileapps.patientinsights

abstract class PatientRatingService {
    abstract fun registerObserverAsync(observer: PatientRatingServiceObserver)

    abstract fun unregisterObserverAsync(observer: PatientRatingServiceObserver)

    abstract fun activateAutomaticallyAsync(fittingIdentifierHash: String, utcSecondOffset: Int, receiver: SubmitActivationCodeReceiver)

    abstract fun deactivateAsync(receiver: DeactivateReceiver)

    abstract fun setIsEnabledAsync(isEnabled: Boolean)

    abstract fun submitPatientRatingAsync(patientRating: PatientRating)
}
