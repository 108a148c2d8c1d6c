/*
 * The PatientInsightsService that the app injects: every call goes to the service that the
 * switching web service holds at that moment (the real one, or the demo one in demo mode), and to
 * the real one while an end user is activated at the service, whose features are the service's.
 */
package com.galvemex.mobileapps.userinterface.common.patient

import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import com.galvemex.mobileapps.application.services.SwitchingWebService
import com.galvemex.mobileapps.patientinsights.RatingsStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PatientInsightsServiceManager @Inject constructor(
    private val switchingInsightsService: SwitchingWebService<PatientInsightsService>,
    @ServiceType(type = ServiceTypeValue.Real) private val realInsightsService: PatientInsightsService,
    private val ratingsStore: RatingsStore,
) : PatientInsightsService {

    private val currentService: PatientInsightsService
        get() = if (ratingsStore.retrieveEndUserId() != null) realInsightsService else switchingInsightsService.current.value

    override suspend fun getEnabledInsightsFeatures() = currentService.getEnabledInsightsFeatures()

    override suspend fun setInsightsFeatureEnabled(feature: PatientInsightsService.InsightsFeatureCode, enabled: Boolean) =
        currentService.setInsightsFeatureEnabled(feature, enabled)
}
