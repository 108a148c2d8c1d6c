package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult

/**
 * Handles the complete patient rating activation process for the current fitting identity.
 */
interface ActivateInsightsUseCase {
    /**
     * Executes the activation operation for patient rating insights.
     * It fetches the hash code value for the current fitting identity, activates patient insights,
     * and performs synchronization in a case of success.
     *
     * @return Result of the activation
     */
    suspend fun activateInsights(): PatientRatingActivationResult
}
