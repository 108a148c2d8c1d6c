/*
 * Regroups each incoming set of paired devices by binaural group id and forwards a set of groups
 * to the downstream collector.
 */
package com.galvemex.mobilesdk.services.pairing.internal

import com.galvemex.mobilesdk.services.common.PairedDevice
import kotlinx.coroutines.flow.FlowCollector

/**
 * A transforming [FlowCollector] that groups incoming paired device sets according to
 * binaural grouping and emits the groups to the downstream collector.
 *
 * Each entry in the downstream Set represents a binaural group.
 *
 */
internal class PairedDeviceGroupingCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a Set, or the cast throws ClassCastException; for example, A and B in
        // group 1 plus C in group 2 give {{A, B}, {C}}, and an empty set emits an empty set.
        val pairedDevices = value as Set<PairedDevice>

        // group devices according to their binaural identifier
        val groupedPairedDevices: Set<Set<PairedDevice>> =
            pairedDevices
                .fold(mutableMapOf()) { acc: MutableMap<UInt, MutableSet<PairedDevice>>, device -> // group entries according to binaural identifier
                    acc.also { map -> map.getOrPut(device.binauralGroupId) { mutableSetOf() }.add(device) }
                }.values
                .map { it.toSet() }
                .toSet()

        // emit the values to downstream collector
        downstream.emit(groupedPairedDevices)
    }
}
