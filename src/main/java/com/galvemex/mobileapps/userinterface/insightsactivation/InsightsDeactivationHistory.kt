/*
 * Remembers, across starts of the app, that the user has deactivated Insights once, so the app
 * does not point to the Insights offer again.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.application.util.ObservableBooleanState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

@Singleton
class InsightsDeactivationHistory @Inject constructor(stateFactory: ObservableBooleanState.Factory) {
    private val deactivated = stateFactory.create("insightsDeactivated", false)

    val wasInsightsDeactivated: StateFlow<Boolean> = deactivated.state

    fun recordInsightsDeactivation() = deactivated.set(true)
}
