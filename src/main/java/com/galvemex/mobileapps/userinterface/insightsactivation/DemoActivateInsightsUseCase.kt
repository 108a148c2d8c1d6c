/*
 * Reports every activation as successful at once, with an empty string as the result's second
 * argument, and never reads a hash, calls a service or requests a sync.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus

import javax.inject.Inject

class DemoActivateInsightsUseCase @Inject constructor() : ActivateInsightsUseCase {
    override suspend fun activateInsights(): PatientRatingActivationResult {
        return PatientRatingActivationResult(PatientRatingActivationStatus.SUCCESS, "")
    }
}
