/*
 * Reports every InsightsFeatureCode entry as enabled and accepts enable or disable requests
 * without storing them, so the enabled list never changes between calls.
 */
package com.galvemex.mobileapps.userinterface.common.patient.demo

import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService.InsightsFeatureCode
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DemoPatientInsightsService @Inject constructor() : PatientInsightsService {
    override suspend fun getEnabledInsightsFeatures(): List<InsightsFeatureCode> = InsightsFeatureCode.entries

    override suspend fun setInsightsFeatureEnabled(feature: InsightsFeatureCode, enabled: Boolean) {}
}
