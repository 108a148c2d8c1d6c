/*
 * The user's Stay connected choice outside demo mode: kept in the key-value store (through an
 * ObservableNullableBooleanState), so it survives restarts. Each change is logged to analytics.
 */
package com.galvemex.mobileapps.userinterface.settings.connection

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.util.ObservableNullableBooleanState
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RealStayConnectedState @Inject constructor(
    stateFactory: ObservableNullableBooleanState.Factory,
    private val analyticsLogger: AnalyticsLogger
) : StayConnectedState {
    private val state = stateFactory.create(STATE_KEY)

    override fun isStayConnectedEnabled(): StateFlow<Boolean?> = state.state

    /** null (no choice) cannot be stored: the key-value store only keeps a set choice */
    override fun setStayConnectedEnabled(enabled: Boolean?) {
        if (enabled == null || enabled == state.state.value) return
        state.set(enabled)
        analyticsLogger.logEvent(
            Event.stayConnectedChange,
            analyticsLogger.makeEventBuilder().withString(Parameter.value, enabled.toString())
        )
    }

    private companion object {
        const val STATE_KEY = "isStayConnectedEnabled"
    }
}
