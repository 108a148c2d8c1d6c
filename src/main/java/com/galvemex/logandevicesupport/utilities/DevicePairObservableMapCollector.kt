/*
 * Forwards each emitted SideRelatedPair's synchronizedValue to the wrapped collector; any other
 * value, including null, fails the cast.
 */
package com.galvemex.logandevicesupport.utilities

import kotlinx.coroutines.flow.FlowCollector

class DevicePairObservableMapCollector<T> // constructor
    (private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        var side = (value as SideRelatedPair<T>).synchronizedValue
        collector.emit(side)
    }

}
