/*
 * Stand-in for the platform-abstraction SDK library (not available here): an absolute URL as text.
 */
package com.galvemex.platformabstraction.web

data class Url(val url: String)
