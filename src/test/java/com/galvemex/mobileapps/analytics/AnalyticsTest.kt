/*
 * Tests three pieces: event parameter building, the dispatcher that writes each event through a
 * PlatformLogger, and NativeAnalyticsLogger passing defined events on. The fake logger records
 * each line as its level followed by the message.
 */
package com.galvemex.mobileapps.analytics

import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.EventParametersBuilder
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.analytics.impl.PlatformLoggerAnalyticsDispatcher
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsTest {
    private val logged = mutableListOf<String>()
    private val dispatcher = PlatformLoggerAnalyticsDispatcher(object : PlatformLogger() {
        override fun log(level: LogLevel, message: String) {
            logged += "$level $message"
        }
    })

    @Test
    fun `a parameter set again keeps its place and takes the new value`() {
        val builder = EventParametersBuilder().withString(Parameter.program, "Music").withDouble(Parameter("time_open"), 2.5)
            .withString(Parameter.program, "Speech")

        // Setting program again keeps it in first place and takes the value Speech.
        assertEquals(listOf("program" to "Speech", "time_open" to 2.5), builder.parameters.toList())
    }

    @Test
    fun `dispatched events carry their name and parameters`() {
        dispatcher.logEventAsync(Event.oapAdd, EventParametersBuilder().withString(Parameter.program, "Music"))
        dispatcher.logEventAsync(Event.hdFinderSelected, null)

        // Null parameters print as {}, and hdFinderSelected logs under the name LocateHDs.
        assertEquals(listOf("INFO Analytics: oap_add {program=Music}", "INFO Analytics: LocateHDs {}"), logged)
    }

    @Test
    fun `a defined event is logged with the parameters it adds`() {
        val logger = NativeAnalyticsLogger(dispatcher, InMemoryUserPropertyRepository(), "project")
        // The lambda runs on the builder to add value=off.
        logger.logEvent(DefinedAnalyticsEvent("tc_off") { withString(Parameter.value, "off") })

        assertEquals(listOf("INFO Analytics: tc_off {value=off}"), logged)
    }
}
