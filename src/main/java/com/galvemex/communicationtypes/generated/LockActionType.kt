/*
 * Takes or releases the device's object server lock. Carried on the wire as one unsigned byte, the entry's value; createFromValue maps a value
 * back and rejects one that names no entry.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

@Serializable
public enum class LockActionType(public val value: Short) {
    UNLOCK(0),
    LOCK(1);

    companion object {
        public fun createFromValue(value: Short): LockActionType =
            entries.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("No LockActionType has the value $value")
    }
}
