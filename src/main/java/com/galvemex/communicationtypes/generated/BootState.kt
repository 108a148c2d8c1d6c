/*
 * Whether the booted application is still starting or ready, as the boot info reports it. Carried on the wire as one unsigned byte, the entry's value; createFromValue maps a value
 * back and rejects one that names no entry.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

@Serializable
public enum class BootState(public val value: Short) {
    BOOTING(0),
    READY(1);

    companion object {
        public fun createFromValue(value: Short): BootState =
            entries.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("No BootState has the value $value")
    }
}
