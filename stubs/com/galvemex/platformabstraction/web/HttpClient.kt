/*
 * Stand-in for the platform-abstraction SDK library (not available here): sends one HTTP request
 * through HttpURLConnection and blocks until the response is read. The body of an error status
 * (400 and above) is read from the error stream. A request that fails before a status arrives
 * (no connection, unknown host) yields UNSPECIFIED with the failure's message.
 */
package com.galvemex.platformabstraction.web

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class HttpClient {

    fun executeRequest(requestType: HttpRequestType, url: Url, headers: Map<String, String>, body: String?): HttpResponse {
        val connection = URL(url.url).openConnection() as HttpURLConnection
        return try {
            connection.requestMethod = requestType.name
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            if (requestType != HttpRequestType.GET && body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val code = connection.responseCode
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val data = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
            HttpResponse(HttpStatusCode.fromCode(code), connection.responseMessage.orEmpty(), data)
        } catch (e: IOException) {
            HttpResponse(HttpStatusCode.UNSPECIFIED, e.message.orEmpty(), "")
        } finally {
            connection.disconnect()
        }
    }
}
