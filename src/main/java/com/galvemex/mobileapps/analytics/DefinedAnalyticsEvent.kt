/*
 * Names an analytics event and carries a parameter-adding builder, which by default adds nothing.
 */
package com.galvemex.mobileapps.analytics

import com.galvemex.mobileapps.analytics.impl.Event

open class DefinedAnalyticsEvent(
    val name: String,
    val addParameters: EventParametersBuilder.() -> Unit = {}
) : Event(name)
