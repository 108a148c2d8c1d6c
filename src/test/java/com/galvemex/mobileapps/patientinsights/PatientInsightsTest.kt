package com.galvemex.mobileapps.patientinsights

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.patientinsights.cloud.PatientInsightsCloud
import com.galvemex.mobileapps.patientinsights.fx.ResponseType
import com.galvemex.mobileapps.patientinsights.fx.toResponseType
import com.galvemex.mobileapps.platformabstraction.HttpHeader
import com.galvemex.mobileapps.platformabstraction.HttpRequestType
import com.galvemex.mobileapps.platformabstraction.Url
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.web.impl.HttpClient
import java.util.Date
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PatientInsightsTest {
    private val cloud = PatientInsightsCloud()
    private val httpClient = HttpClient(com.galvemex.platformabstraction.web.HttpClient())
    private val store = KeyValueRatingsStore(KeyValueStore(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("insights", Context.MODE_PRIVATE)))

    @After
    fun stopCloud() = cloud.close()

    private fun service(baseUrl: String = cloud.baseUrl) =
        NativePatientRatingService(httpClient, ConfiguredWebConfigurator(baseUrl, "key"), store)

    private fun PatientRatingService.activate(hash: String): PatientRatingActivationStatus {
        val future = CompletableFuture<PatientRatingActivationResult>()
        activateAutomaticallyAsync(hash, 3600, object : SubmitActivationCodeReceiver() {
            override fun receive(result: PatientRatingActivationResult) { future.complete(result) }
        })
        return future.get(10, TimeUnit.SECONDS).status
    }

    private fun PatientRatingService.deactivate(): PatientRatingDeactivationStatus? {
        val future = CompletableFuture<PatientRatingDeactivationResult?>()
        deactivateAsync(object : DeactivateReceiver() {
            override fun receive(result: PatientRatingDeactivationResult?) { future.complete(result) }
        })
        return future.get(10, TimeUnit.SECONDS)?.status
    }

    /** The pending count the observers see once the calls made before have run. */
    private fun PatientRatingService.pendingCount() = CompletableFuture<Int>().also { count ->
        registerObserverAsync(object : PatientRatingServiceObserver() {
            override fun onStateChanged(isActivated: Boolean, pendingPatientRatingCount: Int, submitPatientRatingCanExecute: Boolean,
                deactivateCanExecute: Boolean, endUserId: String?, clientSecret: String?) { count.complete(pendingPatientRatingCount) }
        })
    }.get(10, TimeUnit.SECONDS)

    private fun rating(comment: String) = PatientRating(Rating.BAD, Situation.IN_RESTAURANT, ProblemType.TOO_MUCH_NOISE, comment, null, null, Date(0), 3600)

    private fun ratingsInCloud(): JSONArray {
        val form = "grant_type=client_credentials&client_id=${store.retrieveEndUserId()}&client_secret=${store.retrieveClientSecret()}"
        val token = JSONObject(httpClient.executeRequest(HttpRequestType.POST, Url("${cloud.baseUrl}/connect/token"), arrayListOf(), form).responseData)
        val headers = arrayListOf(HttpHeader("Authorization", "Bearer " + token.getString("access_token")))
        return JSONArray(httpClient.executeRequest(HttpRequestType.GET, Url("${cloud.baseUrl}/patientrating/ratings"), headers, null).responseData)
    }

    @Test
    fun `response types match their names in any case, anything else is unknown`() {
        assertEquals(ResponseType.PROMPT_RESPONSE, "promptresponse".toResponseType())
        assertEquals(ResponseType.ASYNC_DS, "AsyncDS".toResponseType())
        assertEquals(ResponseType.UNKNOWN, "Prompt".toResponseType())
        assertEquals(ResponseType.UNKNOWN, null.toResponseType())
    }

    @Test
    fun `activation needs insights enabled for the fitting and happens once`() {
        val service = service()
        assertEquals(PatientRatingActivationStatus.FEATURE_NOT_ENABLED, service.activate("fitting-1"))
        assertNull(store.retrieveRendezvousId())

        cloud.enableFitting("fitting-1")
        assertEquals(PatientRatingActivationStatus.SUCCESS, service.activate("fitting-1"))
        assertNotNull(store.retrieveRendezvousId())
        assertEquals(PatientRatingActivationStatus.ALREADY_ACTIVATED, service.activate("fitting-1"))
        assertEquals(PatientRatingActivationStatus.NETWORK_NOT_AVAILABLE, service("http://127.0.0.1:1").activate("fitting-2"))
    }

    @Test
    fun `a rating that can't be sent stays pending and goes with the next one`() {
        cloud.enableFitting("fitting-1")
        service().activate("fitting-1")
        val offline = service("http://127.0.0.1:1")
        offline.submitPatientRatingAsync(rating("first"))
        assertEquals(1, offline.pendingCount())

        val online = service()
        online.submitPatientRatingAsync(rating("second"))
        assertEquals(0, online.pendingCount())
        val sent = ratingsInCloud()
        assertEquals(listOf("first", "second"), (0 until sent.length()).map { sent.getJSONObject(it).getString("comment") })
        assertEquals("TOO_MUCH_NOISE", sent.getJSONObject(0).getString("problem"))
        assertEquals(3600, sent.getJSONObject(0).getInt("utcSecondOffset"))
    }

    @Test
    fun `deactivation is refused without valid credentials and forgets the activation when done`() {
        val service = service()
        assertEquals(PatientRatingDeactivationStatus.DEACTIVATION_ERROR, service.deactivate())
        cloud.enableFitting("fitting-1")
        service.activate("fitting-1")
        val (endUserId, secret, rendezvousId) = listOf(store.retrieveEndUserId()!!, store.retrieveClientSecret()!!, store.retrieveRendezvousId()!!)
        store.storeActivation(endUserId, "wrong secret", rendezvousId)
        assertEquals(PatientRatingDeactivationStatus.DEACTIVATION_ERROR, service.deactivate())

        store.storeActivation(endUserId, secret, rendezvousId)
        assertEquals(PatientRatingDeactivationStatus.SUCCESS, service.deactivate())
        assertNull(store.retrieveEndUserId())
        assertEquals(PatientRatingActivationStatus.SUCCESS, service.activate("fitting-1"))
    }
}
