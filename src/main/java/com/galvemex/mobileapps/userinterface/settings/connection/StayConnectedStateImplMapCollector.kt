/*
 * Acts as a collector stage that turns a Boolean stream into a StayConnectedState stream. Each
 * emit suspends until the downstream collector has accepted the chosen state, so back-pressure
 * passes straight through.
 */
package com.galvemex.mobileapps.userinterface.settings.connection

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the demo flag to the matching stay-connected state: the demo state when true,
 * the real state otherwise.
 */
public class StayConnectedStateImplMapCollector(private val
    collector: FlowCollector<StayConnectedState>, private val impl: StayConnectedStateImpl) :
        FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        return collector.emit(if (value) impl.demoStayConnectedState else
        impl.realStayConnectedState)
    }
}
