/*
 * Gets the bearer tokens for the patient-insights web services from the identity service, with
 * the client credentials grant at the web configurator's authentication endpoint. The anonymous
 * token is the app's own (the client id, secret and scopes of the build's environment); the other
 * is the activated end user's (end user id and client secret kept in the ratings store), and
 * asking for it before activation fails. Each token is kept in the encrypted store and used again
 * until a minute before it expires.
 */
package com.galvemex.mobileapps.patientinsights.auth

import com.galvemex.mobileapps.application.WebSecretConfigurator
import com.galvemex.mobileapps.application.api.APICallManager
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.patientinsights.RatingsStore
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.platformabstraction.storage.EncryptedKeyValueStore
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.FormBody
import okhttp3.Headers.Companion.headersOf
import org.json.JSONObject

@Singleton
class AuthorizationApi @Inject constructor(
    private val apiCallManager: APICallManager,
    private val webSecretConfigurator: WebSecretConfigurator,
    private val configurationManager: ConfigurationManager,
    private val encryptedKeyValueStore: EncryptedKeyValueStore,
    private val ratingsDatabaseStore: RatingsStore,
    private val realPairingManager: PairingManager,
    private val webConfigurator: WebConfigurator,
) {
    suspend fun getAuthorizationToken(anonymous: Boolean = false): TokenResponse {
        val key = if (anonymous) ANONYMOUS_TOKEN else END_USER_TOKEN
        val endUserId = if (anonymous) "" else ratingsDatabaseStore.retrieveEndUserId() ?: throw IllegalStateException("Patient insights are not activated")
        encryptedKeyValueStore.retrieveString(key)?.let { JSONObject(it) }
            ?.takeIf { it.getLong("expiresAt") - EXPIRY_MARGIN_MILLIS > System.currentTimeMillis() }
            ?.let { return TokenResponse(it.getString("accessToken"), it.getString("tokenType"), it.getLong("expiresIn")) }

        val environment = webConfigurator.environmentType
        val form = FormBody.Builder().add("grant_type", "client_credentials")
        if (anonymous) {
            form.add("client_id", webSecretConfigurator.getClientId(environment))
                .add("client_secret", webSecretConfigurator.getClientSecret(environment))
                .add("scope", webSecretConfigurator.getScopes())
        } else {
            form.add("client_id", endUserId)
                .add("client_secret", ratingsDatabaseStore.retrieveClientSecret().orEmpty())
        }
        val response = JSONObject(apiCallManager.makeCallToAPI(
            urlString = webConfigurator.getAuthenticationEndpoint(),
            headers = headersOf("apikey", webSecretConfigurator.getApiKey(environment)),
            body = form.build(),
        ) ?: throw IllegalStateException("No token from the identity service"))
        val token = TokenResponse(response.getString("access_token"), response.getString("token_type"), response.getLong("expires_in"))
        encryptedKeyValueStore.storeString(key, JSONObject(mapOf("accessToken" to token.accessToken, "tokenType" to token.tokenType,
            "expiresIn" to token.expiresInSeconds, "expiresAt" to System.currentTimeMillis() + token.expiresInSeconds * 1000)).toString())
        return token
    }

    private companion object {
        const val ANONYMOUS_TOKEN = "AuthorizationApi.AnonymousToken"
        const val END_USER_TOKEN = "AuthorizationApi.EndUserToken"
        const val EXPIRY_MARGIN_MILLIS = 60_000L
    }
}
