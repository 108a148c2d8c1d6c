package com.galvemex.mobilecore

/** The distributor a device is fitted for */
enum class DeviceDistributor(val value: Int) {
    Undefined(0);

    companion object {
        fun from(findValue: Int): DeviceDistributor = values().firstOrNull { it.value == findValue } ?: Undefined
    }
}
