/*
 * Starts an atomic persistent write, whose writes apply all together at END. Carried on the wire as one unsigned byte, the entry's value; createFromValue maps a value
 * back and rejects one that names no entry.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

@Serializable
public enum class AaActionType(public val value: Short) {
    END(0),
    START_P_WRITE(1);

    companion object {
        public fun createFromValue(value: Short): AaActionType =
            entries.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("No AaActionType has the value $value")
    }
}
