/*
 * The level a device booted into, as its boot info reports it: the connectivity level (update mode) or fully booted. Carried on the wire as one unsigned byte, the entry's value; createFromValue maps a value
 * back and rejects one that names no entry.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

@Serializable
public enum class BootLevel(public val value: Short) {
    CONNECTIVITY(0),
    FULLY_BOOTED(1);

    companion object {
        public fun createFromValue(value: Short): BootLevel =
            entries.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("No BootLevel has the value $value")
    }
}
