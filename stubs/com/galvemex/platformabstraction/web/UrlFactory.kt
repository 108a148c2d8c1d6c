/*
 * Stand-in for the platform-abstraction SDK library (not available here): builds URLs from text.
 * Text that is no absolute URL with a scheme and a host yields null. Query parameters are
 * URL-encoded and appended after any query the URL already has.
 */
package com.galvemex.platformabstraction.web

import java.net.URI
import java.net.URLEncoder

class UrlFactory {

    fun createUrl(url: String?): Url? {
        val uri = url?.let { runCatching { URI(it) }.getOrNull() } ?: return null
        return if (uri.scheme != null && uri.host != null) Url(url) else null
    }

    fun createParameterizedUrl(url: String?, queryParams: HashMap<String, String>?): Url? {
        val base = createUrl(url) ?: return null
        if (queryParams.isNullOrEmpty()) return base
        val query = queryParams.entries.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
        }
        val separator = if (URI(base.url).rawQuery == null) "?" else "&"
        return Url(base.url + separator + query)
    }
}
