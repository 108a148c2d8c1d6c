/*
 * The app's analytics dispatcher: with no analytics backend in the app, each event is written to
 * the platform log as its name followed by its parameters, e.g. "Analytics: oap_add {program=Music}".
 */
package com.galvemex.mobileapps.analytics.impl

import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.analytics.Event
import com.galvemex.mobileapps.analytics.EventParametersBuilder
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger

class PlatformLoggerAnalyticsDispatcher(private val platformLogger: PlatformLogger) : AnalyticsDispatcher() {
    override fun logEventAsync(event: Event, parameters: EventParametersBuilder?) {
        platformLogger.log(LogLevel.INFO, "Analytics: $event ${parameters?.parameters.orEmpty()}")
    }
}
