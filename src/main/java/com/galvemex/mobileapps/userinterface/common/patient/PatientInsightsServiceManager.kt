/*
 * The PatientInsightsService that the app injects: every call goes to the service that the
 * switching web service holds at that moment (the real one, or the demo one in demo mode).
 */
package com.galvemex.mobileapps.userinterface.common.patient

import com.galvemex.mobileapps.application.services.SwitchingWebService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PatientInsightsServiceManager @Inject constructor(
    private val switchingInsightsService: SwitchingWebService<PatientInsightsService>
) : PatientInsightsService {

    private val currentService: PatientInsightsService
        get() = switchingInsightsService.current.value

    override suspend fun getEnabledInsightsFeatures() = currentService.getEnabledInsightsFeatures()

    override suspend fun setInsightsFeatureEnabled(feature: PatientInsightsService.InsightsFeatureCode, enabled: Boolean) =
        currentService.setInsightsFeatureEnabled(feature, enabled)
}
