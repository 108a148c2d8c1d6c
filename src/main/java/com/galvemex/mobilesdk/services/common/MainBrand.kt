/*
 * The brand a device is sold under, from the brand number in its descriptor; numbers the SDK does
 * not know give UNKNOWN.
 */
package com.galvemex.mobilesdk.services.common

enum class MainBrand(val value: Int) {
    UNDEFINED(0),
    PHONAK(1),
    UNITRON(2),
    ADVANCED_BIONICS(3),
    HANSATON(4),
    VISTA(5),
    SENNHEISER(6),
    UNKNOWN(-1);

    companion object {
        fun from(value: Int): MainBrand = entries.firstOrNull { it.value == value && it != UNKNOWN } ?: UNKNOWN
    }
}
