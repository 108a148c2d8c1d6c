/*
 * Turns a patient rating activation result into a UI action: success runs the callback, and any
 * other status navigates to a screen.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.userinterface.R

fun handleInsightsActivationResult(
    activationResult: PatientRatingActivationResult,
    navigate: (Int) -> Unit,
    onSuccess: () -> Unit
) {
  // Only SUCCESS calls onSuccess. FEATURE_NOT_ENABLED has its own screen, and every other status
  // goes to the failed screen.
  when (activationResult.status) {
    PatientRatingActivationStatus.SUCCESS -> onSuccess()
    PatientRatingActivationStatus.FEATURE_NOT_ENABLED -> navigate(R.id.navigation_insights_not_available)
    else -> navigate(R.id.navigation_insights_activation_failed)
  }
}
