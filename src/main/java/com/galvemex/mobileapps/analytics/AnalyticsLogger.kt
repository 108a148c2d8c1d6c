/*
 * The app's entry point for analytics: events with their parameters, user properties, and the
 * identifiers of the analytics project and session shown in the developer menu.
 */
package com.galvemex.mobileapps.analytics

abstract class AnalyticsLogger {
    abstract val projectId: String

    abstract val sessionUuid: String

    abstract fun makeEventBuilder(): EventParametersBuilder

    abstract fun logEvent(event: Event, parameters: EventParametersBuilder?)

    abstract fun setUserProperty(name: String, value: String)

    abstract fun getTrackingIdAsync(receiver: TrackingIdReceiver)
}
