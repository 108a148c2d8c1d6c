/*
 * Lets Moshi read and write FeatureState as a plain string that names its subtype. A round trip
 * loses detail: any NotAvailable is written as NOT_AVAILABLE and always read back with the
 * NotConnected reason.
 */
package com.galvemex.mobileapps.application.demo.jsonadapter

import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.FeatureStateNotAvailabilityReason
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

class FeatureStateAdapter {
    @ToJson
    fun toJson(featureState: FeatureState): String =
        when (featureState) {
            is FeatureState.Available -> "AVAILABLE"
            is FeatureState.NotSupported -> "NOT_SUPPORTED"
            is FeatureState.NotAvailable -> "NOT_AVAILABLE"
        }

    /**
     * Matching is exact and case-sensitive. Any other string throws JsonDataException, which
     * aborts the surrounding Moshi parse.
     */
    @FromJson
    fun fromJson(featureState: String): FeatureState =
        when (featureState) {
            "AVAILABLE" -> FeatureState.Available
            "NOT_SUPPORTED" -> FeatureState.NotSupported
            "NOT_AVAILABLE" ->
                FeatureState.NotAvailable(
                    FeatureStateNotAvailabilityReason.NotConnected,
                )
            else -> throw JsonDataException("Unknown feature state: $featureState")
        }
}
