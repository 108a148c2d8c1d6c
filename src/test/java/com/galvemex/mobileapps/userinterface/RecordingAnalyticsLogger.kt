/*
 * Records analytics calls in memory instead of sending them, with fixed project, session and
 * tracking ids, so tests can assert on what the code under test logged.
 */
package com.galvemex.mobileapps.userinterface

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.Event
import com.galvemex.mobileapps.analytics.EventParametersBuilder
import com.galvemex.mobileapps.analytics.TrackingIdReceiver
import com.galvemex.mobileapps.analytics.impl.EventParametersBuilder as ParametersBuilder
import java.util.concurrent.ConcurrentHashMap

/** Keeps what the code under test logs: user properties by name, events with their parameters. */
class RecordingAnalyticsLogger : AnalyticsLogger() {
    val userProperties = ConcurrentHashMap<String, String>()
    /**
     * Events in logging order, each as the event's toString and its parameters, or an empty map
     * when none were passed.
     */
    val events = mutableListOf<Pair<String, Map<String, Any>>>()
    override val projectId = "test"
    override val sessionUuid = "session"
    override fun makeEventBuilder(): EventParametersBuilder = ParametersBuilder()
    override fun logEvent(event: Event, parameters: EventParametersBuilder?) {
        events += event.toString() to (parameters?.parameters ?: emptyMap())
    }
    override fun setUserProperty(name: String, value: String) { userProperties[name] = value }
    /**
     * Answers at once, on the calling thread.
     */
    override fun getTrackingIdAsync(receiver: TrackingIdReceiver) = receiver.receive("tracking")

    /** Waits for a property that a background collector sets. */
    fun awaitProperty(name: String, value: String?): String? {
        val end = System.currentTimeMillis() + 5000
        while (userProperties[name] != value && System.currentTimeMillis() < end) Thread.sleep(10)
        return userProperties[name]
    }
}
