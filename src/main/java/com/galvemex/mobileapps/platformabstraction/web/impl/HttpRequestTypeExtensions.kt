/*
 * Converts the platform-abstraction HTTP method into the SDK method, one to one for POST, PUT and
 * GET.
 */
package com.galvemex.mobileapps.platformabstraction.web.impl

import com.galvemex.mobileapps.platformabstraction.HttpRequestType
import com.galvemex.platformabstraction.web.HttpRequestType as HttpRequestTypeSdk

fun HttpRequestType.toHttpRequestTypeSdk(): HttpRequestTypeSdk {
    return when (this) {
        HttpRequestType.POST -> HttpRequestTypeSdk.POST
        HttpRequestType.PUT -> HttpRequestTypeSdk.PUT
        HttpRequestType.GET -> HttpRequestTypeSdk.GET
        // DELETE has no SDK counterpart, so callers must filter it out or catch
        // IllegalArgumentException.
        HttpRequestType.DELETE -> throw IllegalArgumentException("DELETE is not supported by HttpRequestTypeSdk")
    }
}
