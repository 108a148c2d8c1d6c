/*
 * Supplies shared pieces for web requests: a locale tag, and a header set that combines an auth
 * token, an environment-specific API key and the user agent.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import com.galvemex.mobileapps.application.WebSecretConfigurator
import com.galvemex.mobileapps.patientinsights.auth.AuthorizationApi
import com.galvemex.mobileapps.userinterface.common.UserAgent
import java.util.Locale
import javax.inject.Inject
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders

public class WebUtils @Inject constructor(
    private val authorizationApi: AuthorizationApi,
    private val webSecretConfigurator: WebSecretConfigurator,
    private val webConfigurator: com.galvemex.mobileapps.patientinsights.WebConfigurator,
    private val userAgent: UserAgent
) {
    public companion object {
        /**
         * Lowercases the default locale and swaps underscores for hyphens, so en_US becomes
         * "en-us".
         */
        public fun getCurrentLocale(): String {
            return Locale.getDefault()
                .toString().lowercase(Locale.getDefault()).replace(
                    "_",
                    "-"
                )
        }
    }

    /**
     * Suspends while the token is fetched; anonymous is passed straight through to the token
     * request.
     */
    public suspend fun getHeaders(anonymous: Boolean = false): Headers {
        val tokenResponse = authorizationApi.getAuthorizationToken(anonymous)
        // Authorization joins the token type and the access token with one space, for example
        // "Bearer abc".
        return mapOf(
            "Content-Type" to "application/json",
            "apikey" to webSecretConfigurator.getApiKey(webConfigurator.environmentType),
            "Authorization" to tokenResponse.tokenType + " " + tokenResponse.accessToken,
            "User-Agent" to userAgent.toString()
        ).toHeaders()
    }
}
