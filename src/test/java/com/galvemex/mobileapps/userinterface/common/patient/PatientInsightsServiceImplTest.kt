package com.galvemex.mobileapps.userinterface.common.patient

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.application.api.APICallManager
import com.galvemex.mobileapps.patientinsights.ConfiguredWebConfigurator
import com.galvemex.mobileapps.patientinsights.KeyValueRatingsStore
import com.galvemex.mobileapps.patientinsights.auth.AuthorizationApi
import com.galvemex.mobileapps.patientinsights.cloud.PatientInsightsCloud
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.userinterface.RecordingAnalyticsLogger
import com.galvemex.mobileapps.userinterface.apikeys.WebSecretConfiguratorImpl
import com.galvemex.mobileapps.userinterface.common.UserAgent
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService.InsightsFeatureCode
import com.galvemex.mobileapps.userinterface.common.utility.WebUtils
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore
import com.galvemex.platformabstraction.storage.EncryptedKeyValueStore
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's Insights features on the patient-insights service (the cloud stand-in on 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class PatientInsightsServiceImplTest {
    private val cloud = PatientInsightsCloud()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val ratingsStore = KeyValueRatingsStore(KeyValueStore(context.getSharedPreferences("ratings", 0)))
    private val webConfigurator = ConfiguredWebConfigurator(cloud.baseUrl, "key")
    private val apiCallManager = APICallManager()
    private val authorizationApi = AuthorizationApi(apiCallManager, WebSecretConfiguratorImpl(), unused(),
        EncryptedKeyValueStore(context.getSharedPreferences("secure", 0)), ratingsStore, unused(), webConfigurator)
    private val localStore = InsightFeaturesLocalStore(KeyValueStore(context.getSharedPreferences("features", 0)))
    private val analytics = RecordingAnalyticsLogger()
    private val webUtils = WebUtils(authorizationApi, WebSecretConfiguratorImpl(), webConfigurator, UserAgent("app", "1", "1", "test"))
    private val service = PatientInsightsServiceImpl(apiCallManager, webUtils, localStore, analytics, Moshi.Builder().build(), webConfigurator)

    @After
    fun close() = cloud.close()

    @Test
    fun `the enabled features are read and switched as the activated user, cached for the coach and logged`() = runBlocking {
        activate()
        assertEquals(InsightsFeatureCode.entries, service.getEnabledInsightsFeatures())
        assertEquals(true, localStore.isCoachEnabled().value)

        service.setInsightsFeatureEnabled(InsightsFeatureCode.Coach, false)
        assertEquals(false, localStore.isCoachEnabled().value)
        assertEquals(listOf("enable_coach_notifications" to mapOf("value" to "false")), analytics.events)
        assertEquals(listOf(InsightsFeatureCode.Ratings, InsightsFeatureCode.SuccessCheck), service.getEnabledInsightsFeatures())
    }

    @Test
    fun `a request the service refuses throws and leaves the cache and the analytics alone`() = runBlocking {
        activate()
        service.getEnabledInsightsFeatures()
        // The service forgets the end user; the app still holds its token.
        apiCallManager.makeCallToAPI("${cloud.baseUrl}/patientrating/deactivate", headers = webUtils.getHeaders(), body = "".toRequestBody())

        val refused = runCatching { service.setInsightsFeatureEnabled(InsightsFeatureCode.Coach, false) }.exceptionOrNull()
        assertEquals("The insights service refused the features request", refused?.message)
        assertEquals(true, localStore.isCoachEnabled().value)
        assertEquals(emptyList<Any>(), analytics.events)
    }

    private suspend fun activate() {
        cloud.enableFitting("fitting")
        val activation = JSONObject(apiCallManager.makeCallToAPI("${cloud.baseUrl}/patientrating/activate",
            body = """{"fittingIdentifierHash":"fitting"}""".toRequestBody("application/json".toMediaType()))!!)
        ratingsStore.storeActivation(activation.getString("endUserId"), activation.getString("clientSecret"), activation.getString("rendezvousId"))
    }


    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("${method.name} is not used") } as T
}
