/*
 * Turns a fitting type code into its constant; from maps an unmatched code, such as 7, to Unknown.
 */
package com.galvemex.mobilecore

enum class DeviceFittingType(val value: Int) {
    Unknown(0),
    Default(1),
    Customer(2),
    Locked(3);

    companion object {
        fun from(findValue: Int): DeviceFittingType = values().firstOrNull { it.value == findValue } ?: Unknown
    }
}
