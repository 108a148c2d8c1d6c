/*
 * Exercises the URL factory and HTTP client wrappers over the SDK classes they wrap. URL creation
 * is checked for absolute, relative and non-URL text and for query encoding. Request execution
 * goes to a local JDK HttpServer that echoes the method, the apikey header and the body back with
 * a 404, so one response shows both what was sent and how the status is mapped. A DELETE request
 * is expected to throw IllegalArgumentException.
 */
package com.galvemex.mobileapps.platformabstraction.web.impl

import com.galvemex.mobileapps.platformabstraction.HttpHeader
import com.galvemex.mobileapps.platformabstraction.HttpRequestType
import com.galvemex.mobileapps.platformabstraction.HttpStatusCode
import com.galvemex.mobileapps.platformabstraction.Url
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import com.galvemex.platformabstraction.web.HttpClient as HttpClientSdk
import com.galvemex.platformabstraction.web.UrlFactory as UrlFactorySdk

class WebImplTest {

    private val urlFactory = UrlFactory(UrlFactorySdk())

    @Test
    fun createUrlKeepsAbsoluteUrlsAndRejectsOtherText() {
        assertEquals("https://host.example/a?b=1", urlFactory.createUrl("https://host.example/a?b=1")?.url)
        assertNull(urlFactory.createUrl("no url at all"))
        // A path without scheme and host is rejected like plain text, so only absolute URLs yield
        // a Url.
        assertNull(urlFactory.createUrl("/relative/path"))
        // A null base gives null rather than throwing, even when parameters are supplied.
        assertNull(urlFactory.createParameterizedUrl(null, hashMapOf("a" to "b")))
    }

    @Test
    fun createParameterizedUrlAppendsEncodedParameters() {
        // The space becomes + and the ampersand becomes %26, so the value "a b&c" stays one
        // parameter instead of splitting into two.
        assertEquals(
            "https://host.example/p?name=a+b%26c",
            urlFactory.createParameterizedUrl("https://host.example/p", hashMapOf("name" to "a b&c"))?.url
        )
        // A base that already has a query gets the new pair joined with &, not a second ?.
        assertEquals(
            "https://host.example/p?x=1&y=2",
            urlFactory.createParameterizedUrl("https://host.example/p?x=1", hashMapOf("y" to "2"))?.url
        )
    }

    @Test
    fun executeRequestSendsHeadersAndBodyAndMapsTheStatus() {
        // Port 0 lets the OS pick a free port, which is read back through server.address.port for
        // the request URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/items") { exchange ->
            val received = exchange.requestMethod + " " + exchange.requestHeaders.getFirst("apikey") + " " +
                exchange.requestBody.bufferedReader().readText()
            val bytes = received.toByteArray()
            // A 404 shows that a non-success status is mapped to NOT_FOUND while the body still
            // arrives as responseData.
            exchange.sendResponseHeaders(404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val response = HttpClient(HttpClientSdk()).executeRequest(
                HttpRequestType.POST,
                Url("http://127.0.0.1:${server.address.port}/items"),
                arrayListOf(HttpHeader("apikey", "k1")),
                "{\"a\":1}"
            )
            assertEquals(HttpStatusCode.NOT_FOUND, response.status)
            assertEquals("POST k1 {\"a\":1}", response.responseData)
        } finally {
            // Stopping with no delay in finally frees the port even when an assertion above fails.
            server.stop(0)
        }
    }

    /**
     * No server listens at this URL; the test expects the exception for the DELETE type itself.
     */
    @Test(expected = IllegalArgumentException::class)
    fun deleteHasNoSdkMethod() {
        HttpClient(HttpClientSdk()).executeRequest(HttpRequestType.DELETE, Url("http://127.0.0.1/"), arrayListOf(), null)
    }
}
