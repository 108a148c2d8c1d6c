/*
 * Observer of the patient rating service's state. The service calls both forms on every change:
 * the full one, and the short one that leaves out the enabled and can-start flags. Observers
 * override the form they need.
 */
package com.galvemex.mobileapps.patientinsights

abstract class PatientRatingServiceObserver {
    open fun onStateChanged(
        isEnabled: Boolean,
        isActivated: Boolean,
        canStartRating: Boolean,
        pendingPatientRatingCount: Int,
        submitPatientRatingCanExecute: Boolean,
        submitActivationCodeCanExecute: Boolean,
        deactivateCanExecute: Boolean,
        endUserId: String,
        clientSecret: String
    ) {}

    open fun onStateChanged(
        isActivated: Boolean,
        pendingPatientRatingCount: Int,
        submitPatientRatingCanExecute: Boolean,
        deactivateCanExecute: Boolean,
        endUserId: String?,
        clientSecret: String?
    ) {}
}
