/*
 * Turns a feature's availability flow into a flag: while the feature is available the flag is
 * what resolve reads (again on every availability change); once the feature is known to be
 * unavailable the flag is the given default; while availability is still undetermined nothing is
 * emitted. Repeated equal flags are emitted once.
 */
package com.galvemex.mobileapps.userinterface.common.ext

import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.FeatureStateNotAvailabilityReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

fun Flow<FeatureState>.whenResolved(default: Boolean, resolve: suspend () -> Boolean): Flow<Boolean> =
    mapNotNull { featureState ->
        when (featureState) {
            FeatureState.Available -> resolve()
            FeatureState.NotSupported -> default
            FeatureState.NotAvailable(FeatureStateNotAvailabilityReason.MissingPhoneEarSideDevice),
            FeatureState.NotAvailable(FeatureStateNotAvailabilityReason.MissingBinauralGroupDevice) -> default
            // Any other state (e.g. devices not connected yet) leaves the flag undetermined.
            else -> null
        }
    }.distinctUntilChanged()
