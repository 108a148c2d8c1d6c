/*
 * Makes one call to a web API: a GET with the given query parameters, or a POST of the given body,
 * with the given headers. Gives back the response's body when the service answers with success,
 * and null when it answers with an error status; a call that reaches no service throws.
 */
package com.galvemex.mobileapps.application.api

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

@Singleton
class APICallManager @Inject constructor() {
    private val client = OkHttpClient()

    suspend fun makeCallToAPI(
        urlString: String,
        queries: Map<String, String> = emptyMap(),
        headers: Headers = Headers.headersOf(),
        body: RequestBody? = null,
    ): String? = withContext(Dispatchers.IO) {
        val url = urlString.toHttpUrl().newBuilder().apply { queries.forEach { (name, value) -> addQueryParameter(name, value) } }.build()
        val request = Request.Builder().url(url).headers(headers).apply { body?.let { post(it) } }.build()
        client.newCall(request).execute().use { response -> if (response.isSuccessful) response.body?.string() else null }
    }
}
