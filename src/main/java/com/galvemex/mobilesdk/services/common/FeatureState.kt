/*
 * Whether a feature can be used: Available, NotSupported by the devices, or NotAvailable for now
 * with the reason.
 */
package com.galvemex.mobilesdk.services.common

sealed class FeatureState {
    data object Available : FeatureState()

    data object NotSupported : FeatureState()

    data class NotAvailable(val reason: FeatureStateNotAvailabilityReason) : FeatureState()
}
