/*
 * Checks PatientInsightsServiceImpl against the local cloud that SignedInCloud runs, as the user
 * that `activate()` signs in. Each test activates first, then reads or switches features. It then
 * checks three things: the feature list the service returns, the coach flag cached in
 * InsightFeaturesLocalStore, and the events the RecordingAnalyticsLogger has recorded. JUnit
 * builds a new instance for each test, so every test gets its own cloud, store, logger and
 * service.
 */
package com.galvemex.mobileapps.userinterface.common.patient

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.userinterface.RecordingAnalyticsLogger
import com.galvemex.mobileapps.userinterface.SignedInCloud
import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService.InsightsFeatureCode
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesLocalStore
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's Insights features on the patient-insights service (the cloud stand-in on 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class PatientInsightsServiceImplTest {
    /**
     * Supplies the call manager, web utils and configurator that the service and the raw
     * deactivate call share; `close()` shuts it down after each test.
     */
    private val cloud = SignedInCloud()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Mode 0 is `Context.MODE_PRIVATE`; the store reads and writes the "features" preferences
     * file.
     */
    private val localStore = InsightFeaturesLocalStore(KeyValueStore(context.getSharedPreferences("features", 0)))
    private val analytics = RecordingAnalyticsLogger()
    /**
     * Moshi is built with no extra adapters, so the service's parsing relies on Moshi's built-in
     * support.
     */
    private val service = PatientInsightsServiceImpl(cloud.apiCallManager, cloud.webUtils, localStore, analytics, Moshi.Builder().build(), cloud.webConfigurator)

    /**
     * Runs after every test, passed or failed, so no cloud outlives its test.
     */
    @After
    fun close() = cloud.close()

    @Test
    fun `the enabled features are read and switched as the activated user, cached for the coach and logged`() = runBlocking {
        cloud.activate()
        // A fresh activation reports every feature enabled, in enum order, and the read also
        // caches the coach flag as true.
        assertEquals(InsightsFeatureCode.entries, service.getEnabledInsightsFeatures())
        assertEquals(true, localStore.isCoachEnabled().value)

        // Switching Coach off updates the cached flag and logs a single event whose value is the
        // string "false", not a Boolean.
        service.setInsightsFeatureEnabled(InsightsFeatureCode.Coach, false)
        assertEquals(false, localStore.isCoachEnabled().value)
        assertEquals(listOf("enable_coach_notifications" to mapOf("value" to "false")), analytics.events)
        // Together with the first read, this shows the enum has exactly these three codes, with
        // Coach now missing from the list.
        assertEquals(listOf(InsightsFeatureCode.Ratings, InsightsFeatureCode.SuccessCheck), service.getEnabledInsightsFeatures())
    }

    @Test
    fun `a request the service refuses throws and leaves the cache and the analytics alone`() = runBlocking {
        cloud.activate()
        // This read sets the cached coach flag to true, so the check below shows the refused call
        // did not clear it.
        service.getEnabledInsightsFeatures()
        // The service forgets the end user; the app still holds its token.
        cloud.apiCallManager.makeCallToAPI("${cloud.cloud.baseUrl}/patientrating/deactivate", headers = cloud.webUtils.getHeaders(), body = "".toRequestBody())

        // runCatching turns the thrown error into a value, so its message can be compared.
        val refused = runCatching { service.setInsightsFeatureEnabled(InsightsFeatureCode.Coach, false) }.exceptionOrNull()
        assertEquals("The insights service refused the features request", refused?.message)
        assertEquals(true, localStore.isCoachEnabled().value)
        // The earlier read logged nothing either, so an empty list means the refused switch logged
        // no event.
        assertEquals(emptyList<Any>(), analytics.events)
    }
}
