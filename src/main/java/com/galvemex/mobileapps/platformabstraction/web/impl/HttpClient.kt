/*
 * Adapts the SDK HTTP client to the platform-abstraction client: the method, URL and headers are
 * converted to the SDK's, and the SDK response back. DELETE has no SDK method, so a DELETE
 * request throws IllegalArgumentException (see toHttpRequestTypeSdk).
 */
package com.galvemex.mobileapps.platformabstraction.web.impl

import com.galvemex.mobileapps.platformabstraction.HttpHeader
import com.galvemex.mobileapps.platformabstraction.HttpRequestType
import com.galvemex.mobileapps.platformabstraction.HttpResponse
import com.galvemex.mobileapps.platformabstraction.Url
import com.galvemex.mobileapps.platformabstraction.HttpClient as BaseHttpClient
import com.galvemex.platformabstraction.web.HttpClient as HttpClientSdk
import com.galvemex.platformabstraction.web.Url as UrlSdk

class HttpClient(private val httpClient: HttpClientSdk) : BaseHttpClient() {

    override fun executeRequest(requestType: HttpRequestType, url: Url, headers: ArrayList<HttpHeader>, body: String?): HttpResponse {
        val response = httpClient.executeRequest(
            requestType.toHttpRequestTypeSdk(),
            UrlSdk(url.url),
            headers.associate { it.key to it.value },
            body
        )
        return HttpResponse(response.status.toHttpStatusCode(), response.responseMessage, response.responseData)
    }
}
