/*
 * Hands analytics events to an analytics backend. The app provides it to the core (see
 * NativeTypeProvider); a null builder means the event carries no parameters.
 */
package com.galvemex.mobileapps.analytics

abstract class AnalyticsDispatcher {
    abstract fun logEventAsync(event: Event, parameters: EventParametersBuilder?)
}
