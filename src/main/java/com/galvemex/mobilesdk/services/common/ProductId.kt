/*
 * A device's product identification: the hardware type and the firmware version. The core gives
 * it as one text, the two parts separated by ';' or white space; a text without a separator is a
 * hardware type with an empty version.
 */
package com.galvemex.mobilesdk.services.common

data class ProductId(val hardwareType: String, val firmwareVersion: String) {
    override fun toString() = "$hardwareType;$firmwareVersion"

    companion object {
        fun parse(text: String): ProductId {
            val parts = text.trim().split(';', ' ', '\t').filter { it.isNotEmpty() }
            return ProductId(parts.getOrElse(0) { "" }, parts.drop(1).joinToString(" "))
        }
    }
}
