/*
 * A device's tap sensitivity; each level's ordinal is the byte stored.
 */
package com.galvemex.mobilesdk.services.configuration

enum class TapSensitivity {
    LOW,
    MEDIUM,
    HIGH,
}
