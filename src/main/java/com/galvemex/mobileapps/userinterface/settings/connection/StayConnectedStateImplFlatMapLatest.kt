/*
 * Helper for flow builders that suspends the caller until the state's stay-connected flow
 * completes, passing each Boolean on unchanged.
 */
package com.galvemex.mobileapps.userinterface.settings.connection

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Forwards every value of the given state's stay-connected flow to this collector.
public suspend fun FlowCollector<Boolean?>.`emitStayConnectedEnabled` (
    state: StayConnectedState
) {
    emitAll(state.isStayConnectedEnabled())
}
