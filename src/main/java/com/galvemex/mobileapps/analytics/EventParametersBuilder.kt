/*
 * Collects the named parameters of one analytics event. Each with-call adds (or replaces) one
 * parameter and returns the same builder, so calls can be chained.
 */
package com.galvemex.mobileapps.analytics

import com.galvemex.mobileapps.analytics.impl.Parameter

abstract class EventParametersBuilder {
    abstract fun withString(parameter: Parameter, value: String): EventParametersBuilder

    abstract fun withDouble(parameter: Parameter, value: Double): EventParametersBuilder

    /** The parameters added so far, by name, in the order they were first added. */
    abstract val parameters: Map<String, Any>
}
