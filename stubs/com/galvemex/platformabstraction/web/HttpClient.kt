/*
 * Stand-in for the platform-abstraction SDK library (not available here): the SDK's HTTP client,
 * which the app's dependency container hands out.
 */
package com.galvemex.platformabstraction.web

class HttpClient
