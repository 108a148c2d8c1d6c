/*
 * Splits the patient-rating service's single combined state callback into separate optional
 * callbacks, one per property. Every state change is posted to the main thread as one block. Each
 * supplied callback then fires in a fixed order with values from that same change, even when a
 * value matches the one from before.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * Every callback defaults to null and is skipped when absent, so a caller passes only the
 * properties it watches.
 */
class PatientRatingServiceObserver(
    private val onIsEnabledChanged: ((Boolean) -> Unit)? = null,
    private val onIsActivatedChanged: ((Boolean) -> Unit)? = null,
    private val onCanStartRatingChanged: ((Boolean) -> Unit)? = null,
    private val onPendingPatientRatingCountChanged: ((Int) -> Unit)? = null,
    private val onSubmitPatientRatingCanExecuteChanged: ((Boolean) -> Unit)? = null,
    private val onSubmitActivationCodeCanExecuteChanged: ((Boolean) -> Unit)? = null,
    private val onDeactivateCanExecuteChanged: ((Boolean) -> Unit)? = null,
    private val onEndUserIdChanged: ((String) -> Unit)? = null
) :
    com.galvemex.mobileapps.patientinsights.PatientRatingServiceObserver() {
    override fun onStateChanged(
        isEnabled: Boolean,
        isActivated: Boolean,
        canStartRating: Boolean,
        pendingPatientRatingCount: Int,
        submitPatientRatingCanExecute: Boolean,
        submitActivationCodeCanExecute: Boolean,
        deactivateCanExecute: Boolean,
        endUserId: String,
        clientSecret: String
    ) {
        // The callbacks run later on the main thread, not on the caller's thread, using the
        // argument values captured from this call.
        ThreadHelper.postOnMainThread {
            onIsEnabledChanged?.invoke(isEnabled)
            onIsActivatedChanged?.invoke(isActivated)
            onCanStartRatingChanged?.invoke(canStartRating)
            onPendingPatientRatingCountChanged?.invoke(pendingPatientRatingCount)
            onSubmitPatientRatingCanExecuteChanged?.invoke(submitPatientRatingCanExecute)
            onSubmitActivationCodeCanExecuteChanged?.invoke(submitActivationCodeCanExecute)
            onDeactivateCanExecuteChanged?.invoke(deactivateCanExecute)
            onEndUserIdChanged?.invoke(endUserId)
        }
    }
}
