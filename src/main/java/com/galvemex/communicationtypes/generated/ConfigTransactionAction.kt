/*
 * Opens a config transaction or commits the persistent writes made within it. Carried on the wire as one unsigned byte, the entry's value; createFromValue maps a value
 * back and rejects one that names no entry.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

@Serializable
public enum class ConfigTransactionAction(public val value: Short) {
    OPEN(0),
    COMMIT(1);

    companion object {
        public fun createFromValue(value: Short): ConfigTransactionAction =
            entries.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("No ConfigTransactionAction has the value $value")
    }
}
