/*
 * Builder of an event's parameters kept in memory: a later value for the same parameter name
 * replaces the earlier one, keeping its position.
 */
package com.galvemex.mobileapps.analytics.impl

class EventParametersBuilder : com.galvemex.mobileapps.analytics.EventParametersBuilder() {
    override val parameters = LinkedHashMap<String, Any>()

    override fun withString(parameter: Parameter, value: String) = apply { parameters[parameter.name] = value }

    override fun withDouble(parameter: Parameter, value: Double) = apply { parameters[parameter.name] = value }
}
