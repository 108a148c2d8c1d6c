/*
 * The patient-insights web service's record of the user's Insights features, as the activated end
 * user: which are enabled (the service answers with their names), and switching one on or off
 * (the service answers with the names enabled after the change). Each answer is cached in the
 * local store so screens can tell without a network call whether the coach is on; each switch is
 * logged to analytics. A request the service refuses throws.
 */
package com.galvemex.mobileapps.userinterface.common.patient

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.api.APICallManager
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService.InsightsFeatureCode
import com.galvemex.mobileapps.userinterface.common.utility.WebUtils
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

@Singleton
class PatientInsightsServiceImpl @Inject constructor(
    private val apiCallManager: APICallManager,
    private val webUtils: WebUtils,
    private val insightFeaturesLocalStore: InsightFeaturesLocalStore,
    private val analyticsLogger: AnalyticsLogger,
    moshi: Moshi,
    private val webConfigurator: WebConfigurator,
) : PatientInsightsService {
    private val namesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
    private val switchAdapter: JsonAdapter<Map<String, Boolean>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType))

    private val featuresUrl get() = "${webConfigurator.getPatientRatingEndpoint()}/features"

    override suspend fun getEnabledInsightsFeatures(): List<InsightsFeatureCode> =
        cacheEnabledFeatures(apiCallManager.makeCallToAPI(featuresUrl, headers = webUtils.getHeaders()))

    override suspend fun setInsightsFeatureEnabled(feature: InsightsFeatureCode, enabled: Boolean) {
        val body = switchAdapter.toJson(mapOf("enabled" to enabled)).toRequestBody("application/json".toMediaType())
        cacheEnabledFeatures(apiCallManager.makeCallToAPI("$featuresUrl/${feature.name}", headers = webUtils.getHeaders(), body = body))
        val event = when (feature) {
            InsightsFeatureCode.Ratings -> Event.enablePatientRatings
            InsightsFeatureCode.Coach -> Event.enableCoachNotifications
            InsightsFeatureCode.SuccessCheck -> Event.enableSuccessCheck
        }
        analyticsLogger.logEvent(event, analyticsLogger.makeEventBuilder().withString(Parameter.value, enabled.toString()))
    }

    /** Names the service does not know as a feature code are cached but not returned. */
    private fun cacheEnabledFeatures(json: String?): List<InsightsFeatureCode> {
        val names = namesAdapter.fromJson(json ?: throw IOException("The insights service refused the features request"))
            ?: throw IOException("The insights service sent no features")
        insightFeaturesLocalStore.cacheInsightFeatures(names)
        return names.mapNotNull { name -> InsightsFeatureCode.entries.firstOrNull { it.name == name } }
    }
}
