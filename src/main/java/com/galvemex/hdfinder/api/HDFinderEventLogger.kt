/*
 * The analytics sink of the device finder, implemented by the app.
 */
package com.galvemex.hdfinder.api

interface HDFinderEventLogger {
    /** The wearer switched the finder on or off. */
    fun logHDFinderEnabled(enabled: Boolean)
}
