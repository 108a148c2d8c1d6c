package com.galvemex.nativemonitoring.device

/** Where a device access is queued among the device's other accesses. */
enum class ObjectAccessPriority {
    BACKGROUND,
    HIGH_PRIORITY,
}
