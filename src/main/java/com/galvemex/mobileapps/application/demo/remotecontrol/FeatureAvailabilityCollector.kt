/*
 * Turns each emitted number into a Short program id and forwards the feature's availability for
 * that id to the wrapped Boolean collector.
 */
package com.galvemex.mobileapps.application.demo.remotecontrol

import kotlinx.coroutines.flow.FlowCollector

private class FeatureAvailabilityCollector(
    private val collector: FlowCollector<Boolean>,
    private val feature: ProgramSpecificAdjustmentFeature,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        collector.emit(feature.isFeatureAvailable((value as Number).toShort()))
    }
}
