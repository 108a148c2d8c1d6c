package com.galvemex.health

/**
 * The kinds of health measurements kept in storage, one current-interval item per kind and device.
 */
enum class MetricType {
    DISTANCE,
    ENERGY,
    STEP_COUNT,
    USAGE_TIME,
    ACTIVITY_LEVEL_TIME,
    AMBIENT_TIME,
    STREAMING_TIME,
}
