/*
 * Whether the device's usage logging counts (RUNNING) or is paused (SUSPENDED). Carried on the wire as one unsigned byte, the entry's value; createFromValue maps a value
 * back and rejects one that names no entry.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

@Serializable
public enum class UsageLoggingState(public val value: Short) {
    SUSPENDED(0),
    RUNNING(1);

    companion object {
        public fun createFromValue(value: Short): UsageLoggingState =
            entries.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("No UsageLoggingState has the value $value")
    }
}
