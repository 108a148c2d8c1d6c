/*
 * Stand-in for the platform-abstraction SDK library (not available here): the HTTP methods the
 * SDK's client sends.
 */
package com.galvemex.platformabstraction.web

enum class HttpRequestType {
    POST,
    PUT,
    GET
}
