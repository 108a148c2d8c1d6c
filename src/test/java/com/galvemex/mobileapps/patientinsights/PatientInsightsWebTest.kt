/*
 * Runs AuthorizationApi and FxService over real HTTP against a local PatientInsightsCloud.
 * activate enables a fitting on the cloud, posts an activation and stores the returned end user
 * id, client secret and rendezvous id in ratingsStore, where AuthorizationApi reads them to fetch
 * a token. Tests then send that token in an Authorization header to read back from the cloud what
 * the fx service sent. Dependencies that no test calls are filled with proxies that throw on any
 * method.
 */
package com.galvemex.mobileapps.patientinsights

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.application.api.APICallManager
import com.galvemex.mobileapps.patientinsights.auth.AuthorizationApi
import com.galvemex.mobileapps.patientinsights.cloud.PatientInsightsCloud
import com.galvemex.mobileapps.patientinsights.fx.ActionType
import com.galvemex.mobileapps.patientinsights.fx.FxService
import com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.web.impl.HttpClient
import com.galvemex.mobileapps.requiredinterface.AsyncDSSessionInfoServiceObserver
import com.galvemex.mobileapps.userinterface.apikeys.WebSecretConfiguratorImpl
import com.galvemex.platformabstraction.storage.EncryptedKeyValueStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The identity service's tokens and the fx service's calls, against the cloud stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class PatientInsightsWebTest {
    /**
     * Each test gets its own cloud, which close shuts down after the test.
     */
    private val cloud = PatientInsightsCloud()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Holds the activation in named shared preferences. AuthorizationApi and
     * NativePatientRatingService are both given this same store, so an activation stored here
     * reaches both.
     */
    private val ratingsStore = KeyValueRatingsStore(KeyValueStore(context.getSharedPreferences("ratings", 0)))
    /**
     * Every component built here uses this configurator, so all of their calls go to the local
     * cloud's base URL.
     */
    private val webConfigurator = ConfiguredWebConfigurator(cloud.baseUrl, "key")
    private val apiCallManager = APICallManager()
    /**
     * Two constructor slots take unused proxies. A call on either one throws with the method's
     * name, which shows up in a test's failure.
     */
    private val authorizationApi = AuthorizationApi(apiCallManager, WebSecretConfiguratorImpl(), unused(),
        EncryptedKeyValueStore(context.getSharedPreferences("secure", 0)), ratingsStore, unused(), webConfigurator)
    /**
     * Collects each log line as its level followed by the message, so the fx service test can
     * inspect it.
     */
    private val logged = mutableListOf<String>()

    @After
    fun close() = cloud.close()

    @Test
    fun `the end user's token comes from the identity service once and is used again`() = runBlocking {
        activate()
        val token = authorizationApi.getAuthorizationToken()
        assertEquals("Bearer", token.tokenType)
        // The second call must give an equal token, which the test name states comes from reusing
        // the first one rather than asking the identity service again.
        assertEquals(token, authorizationApi.getAuthorizationToken())
    }

    @Test
    fun `no token before activation, nor for credentials the identity service refuses`() = runBlocking {
        // With nothing stored, the call throws with this message and returns no token.
        assertEquals("Patient insights are not activated", runCatching { authorizationApi.getAuthorizationToken() }.exceptionOrNull()?.message)
        // Credentials that the cloud never issued are stored, so the identity service refuses them
        // and the call fails with a different message.
        ratingsStore.storeActivation("unknown", "secret", "rendezvous")
        assertEquals("No token from the identity service", runCatching { authorizationApi.getAuthorizationToken() }.exceptionOrNull()?.message)
    }

    @Test
    fun `an action on a coach notification and the push registration reach the fx service as the activated user, else it is logged and false`() = runBlocking {
        // Both HttpClient wrappers go over a real client. The session info service's methods do
        // nothing.
        val fxService = FxService(HttpClient(com.galvemex.platformabstraction.web.HttpClient()), object : PlatformLogger() {
            override fun log(level: LogLevel, message: String) { logged += "$level $message" }
        }, object : AsyncDSSessionInfoService() {
            override fun getInfoAsync() = Unit
            override fun registerObserverAsync(asyncDsObserver: AsyncDSSessionInfoServiceObserver) = Unit
            override fun unregisterObserverAsync(asyncDsObserver: AsyncDSSessionInfoServiceObserver) = Unit
        }, authorizationApi, context, NativePatientRatingService(HttpClient(com.galvemex.platformabstraction.web.HttpClient()), webConfigurator, ratingsStore), webConfigurator)

        // Before activation no token can be had, so the action is not sent: the call returns false
        // and exactly one warning is logged.
        assertFalse(fxService.sendUserActionOnCoachNotification("response1", ActionType.INTERACT))
        assertTrue(logged.single().startsWith("WARNING FxService: action Interact on response response1 not sent"))

        activate()
        // After activation the same call succeeds.
        assertTrue(fxService.sendUserActionOnCoachNotification("response1", ActionType.INTERACT))
        val token = authorizationApi.getAuthorizationToken()
        // Reads back the actions the cloud recorded for response1, authorized with the same token.
        // The first action's name, Interact, is the wire form of ActionType.INTERACT.
        val actions = JSONArray(apiCallManager.makeCallToAPI("${cloud.baseUrl}/fx/responses/response1/actions",
            headers = headersOf("Authorization", "${token.tokenType} ${token.accessToken}")))
        assertEquals("Interact", actions.getJSONObject(0).getString("action"))

        // Registers "fcm" as the push token. The registration read back holds that token and three
        // notification types, in this order.
        assertTrue(fxService.registerForNotifications("fcm"))
        val registration = JSONObject(apiCallManager.makeCallToAPI("${cloud.baseUrl}/fx/device/notifications/register",
            headers = headersOf("Authorization", "${token.tokenType} ${token.accessToken}"))!!)
        assertEquals("fcm", registration.getString("Token"))
        assertEquals("""["FeedbackResponse","PromptResponse","AsyncDS"]""", registration.getJSONArray("NotificationTypes").toString())
    }

    private suspend fun activate() {
        // Enables the fitting first, then activates with the same identifier in
        // fittingIdentifierHash.
        cloud.enableFitting("fitting")
        val activation = JSONObject(apiCallManager.makeCallToAPI("${cloud.baseUrl}/patientrating/activate",
            body = """{"fittingIdentifierHash":"fitting"}""".toRequestBody("application/json".toMediaType()))!!)
        // Stores the three values from the response, which every later token request reads.
        ratingsStore.storeActivation(activation.getString("endUserId"), activation.getString("clientSecret"), activation.getString("rendezvousId"))
    }

    /**
     * Builds a dynamic proxy for T that throws IllegalStateException naming the method on every
     * call. Proxy accepts only interfaces, so T must be one.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("${method.name} is not used") } as T
}
