/*
 * Maps each fitting list it receives to one Boolean for the wrapped collector, so a flow of lists
 * becomes a flow of pending flags.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import kotlinx.coroutines.flow.FlowCollector

/** Emits whether any of the collected fittings is still pending. */
internal class PendingFittingCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<List<FittingProvider.Fitting>> {
    /**
     * An empty list emits false, and every list produces exactly one value downstream.
     */
    override suspend fun emit(value: List<FittingProvider.Fitting>) {
        collector.emit(
            value.any {
                it.state == FittingProvider.FittingState.PENDING
            }
        )
    }
}
