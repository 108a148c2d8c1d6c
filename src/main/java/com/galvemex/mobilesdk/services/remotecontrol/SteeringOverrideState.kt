/*
 * Steers the automatic program towards comfort or towards clarity; NONE leaves it to decide.
 */
package com.galvemex.mobilesdk.services.remotecontrol

enum class SteeringOverrideState {
    NONE,
    COMFORT,
    CLARITY,
}
