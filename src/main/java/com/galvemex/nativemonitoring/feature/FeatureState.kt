package com.galvemex.nativemonitoring.feature

/** Whether a device can serve a feature. */
enum class FeatureState {
    /** The device is connected and supports every object the feature needs. */
    AVAILABLE,

    /** The device is connected but lacks an object the feature needs. */
    NOT_SUPPORTED,

    /** The device's supported objects are not known, e.g. while it is not connected. */
    UNKNOWN,
}
