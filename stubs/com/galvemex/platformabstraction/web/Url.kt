/*
 * Stand-in for the platform-abstraction SDK library (not available here): an absolute URL, made
 * only by UrlFactory.
 */
package com.galvemex.platformabstraction.web

data class Url(val url: String)
