/*
 * Whether the devices offer the hands-free profile (HFP) for calls.
 */
package com.galvemex.mobilesdk.services.configuration.hfpavailability

enum class HfpAvailabilityState {
    AVAILABLE,
    NOT_AVAILABLE,
}
