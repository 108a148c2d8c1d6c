/*
 * Sends the device finder's events to the app's analytics.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.logger

import com.galvemex.hdfinder.api.HDFinderEventLogger
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import javax.inject.Inject

/**
 * Turns the finder switch into one of two analytics events.
 */
class HDFinderEventLoggerWrapper @Inject constructor(
    private val analyticsLogger: AnalyticsLogger,
) : HDFinderEventLogger {
    override fun logHDFinderEnabled(enabled: Boolean) {
        // True sends hdFinderEnabled, false sends hdFinderDisabled, and the event carries no
        // parameters (null).
        analyticsLogger.logEvent(if (enabled) Event.hdFinderEnabled else Event.hdFinderDisabled, null)
    }
}
