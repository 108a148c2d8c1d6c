/*
 * Keeps the cached Insights features of the end user in step with the Insights activation, from
 * the app's start: once Insights is activated they are fetched from the patient-insights service
 * (which caches them), once it is deactivated the cached ones go.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@Singleton
class InsightFeaturesHelper @Inject constructor(
    insightsStatusChecker: InsightsStatusChecker,
    private val patientInsightsService: PatientInsightsService,
    private val insightFeaturesLocalStore: InsightFeaturesLocalStore,
    @Named("IoCoroutineScope") scope: CoroutineScope,
) {
    init {
        scope.launch {
            insightsStatusChecker.isInsightsActivated().filterNotNull().distinctUntilChanged().collect { activated ->
                if (activated) {
                    runCatching { patientInsightsService.getEnabledInsightsFeatures() }
                } else {
                    insightFeaturesLocalStore.removeCachedInsightFeatures()
                }
            }
        }
    }
}
