/*
 * The user's Insights features (ratings, coach, success check) as the insights web service keeps
 * them: which are enabled, and switching one on or off.
 */
package com.galvemex.mobileapps.userinterface.common.patient

interface PatientInsightsService {
    enum class InsightsFeatureCode {
        Ratings,
        Coach,
        SuccessCheck
    }

    suspend fun getEnabledInsightsFeatures(): List<InsightsFeatureCode>

    suspend fun setInsightsFeatureEnabled(feature: InsightsFeatureCode, enabled: Boolean)
}
