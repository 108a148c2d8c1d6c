package com.galvemex.mobilesdk.services.common

sealed class FeatureStateNotAvailabilityReason {
    /** No device of the set is connected */
    data object NotConnected : FeatureStateNotAvailabilityReason()

    /** The feature needs the device on the phone's side of the head, which is not connected */
    data object MissingPhoneEarSideDevice : FeatureStateNotAvailabilityReason()

    /** The feature needs both devices of the binaural group, and one is not connected */
    data object MissingBinauralGroupDevice : FeatureStateNotAvailabilityReason()
}
