/*
 * Starts an in-process PatientInsightsCloud and builds the app's web objects pointed at its base
 * URL, for tests that need authorised calls. activate enables a fitting, calls the activation
 * endpoint, and saves the returned end-user id, client secret and rendezvous id in ratingsStore,
 * the same instance that AuthorizationApi is given. posted then reads a path with the headers
 * WebUtils builds. activate comes before posted, and close shuts the cloud down.
 */
package com.galvemex.mobileapps.userinterface

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.application.api.APICallManager
import com.galvemex.mobileapps.patientinsights.ConfiguredWebConfigurator
import com.galvemex.mobileapps.patientinsights.KeyValueRatingsStore
import com.galvemex.mobileapps.patientinsights.auth.AuthorizationApi
import com.galvemex.mobileapps.patientinsights.cloud.PatientInsightsCloud
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.userinterface.apikeys.WebSecretConfiguratorImpl
import com.galvemex.mobileapps.userinterface.common.UserAgent
import com.galvemex.mobileapps.userinterface.common.utility.WebUtils
import com.galvemex.platformabstraction.storage.EncryptedKeyValueStore
import java.lang.reflect.Proxy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/** The cloud stand-in with the app's web pieces pointed at it, and an end user activated on it (Robolectric). */
class SignedInCloud : AutoCloseable {
    val cloud = PatientInsightsCloud()
    val webConfigurator = ConfiguredWebConfigurator(cloud.baseUrl, "key")
    val apiCallManager = APICallManager()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val ratingsStore = KeyValueRatingsStore(KeyValueStore(context.getSharedPreferences("ratings", 0)))
    /**
     * Collaborators that these tests never expect to be called are unused() proxies, so any call
     * to one fails with the method's name.
     */
    private val authorizationApi = AuthorizationApi(apiCallManager, WebSecretConfiguratorImpl(), unused(),
        EncryptedKeyValueStore(context.getSharedPreferences("secure", 0)), ratingsStore, unused(), webConfigurator)
    val webUtils = WebUtils(authorizationApi, WebSecretConfiguratorImpl(), webConfigurator, UserAgent("app", "1.0", "1", "test"))

    suspend fun activate() = apply {
        cloud.enableFitting("fitting")
        // Posts the same identifier passed to enableFitting just above; the !! turns a null answer
        // into an immediate failure.
        val activation = JSONObject(apiCallManager.makeCallToAPI("${cloud.baseUrl}/patientrating/activate",
            body = """{"fittingIdentifierHash":"fitting"}""".toRequestBody("application/json".toMediaType()))!!)
        ratingsStore.storeActivation(activation.getString("endUserId"), activation.getString("clientSecret"), activation.getString("rendezvousId"))
    }

    /** What the end user posted to a path of the cloud. */
    suspend fun posted(path: String) = JSONArray(apiCallManager.makeCallToAPI("${cloud.baseUrl}/$path", headers = webUtils.getHeaders()))

    override fun close() = cloud.close()

    companion object {
        // Builds a JDK dynamic proxy for T whose every call throws IllegalStateException naming
        // the method; Proxy accepts only interface types, so T must be an interface.
        inline fun <reified T> unused(): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("${method.name} is not used") } as T
    }
}
