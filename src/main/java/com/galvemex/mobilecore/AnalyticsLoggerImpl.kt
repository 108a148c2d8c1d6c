package com.galvemex.mobilecore

import android.os.Bundle

/**
 * Receives the analytics events of the core and of the connection managers, and passes them as
 * a Bundle to the logger set by AnalyticsLoggerService; without a logger they are dropped.
 */
class AnalyticsLoggerImpl {
    interface Logger {
        fun logEvent(event: String, params: Bundle)
    }

    @Volatile
    private var logger: Logger? = null

    fun setLogger(logger: Logger?) {
        this.logger = logger
    }

    fun logEvent(event: String, params: Map<String, String>) {
        val bundle = Bundle()
        params.forEach { (key, value) -> bundle.putString(key, value) }
        logger?.logEvent(event, bundle)
    }
}
