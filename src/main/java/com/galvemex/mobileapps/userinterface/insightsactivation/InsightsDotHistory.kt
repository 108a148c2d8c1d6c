/*
 * Remembers, across starts of the app, that the user has seen the Insights offer: once the dot
 * that points to it is cleared, it stays cleared.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.application.util.ObservableBooleanState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

@Singleton
class InsightsDotHistory @Inject constructor(stateFactory: ObservableBooleanState.Factory) {
    private val dotCleared = stateFactory.create("insightsDotCleared", false)

    val isInsightsDotCleared: StateFlow<Boolean> = dotCleared.state

    fun clearInsightsDot() = dotCleared.set(true)
}
