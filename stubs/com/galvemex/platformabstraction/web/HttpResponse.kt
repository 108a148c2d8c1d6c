/*
 * Stand-in for the platform-abstraction SDK library (not available here): the status, the
 * server's status message and the body of an HTTP response.
 */
package com.galvemex.platformabstraction.web

data class HttpResponse(val status: HttpStatusCode, val responseMessage: String, val responseData: String)
