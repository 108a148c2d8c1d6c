package com.galvemex.mobilecore

enum class DeviceCrosIdentification(val value: Int) {
    /** Device has no CROS */
    NoCros(0),
    /** Device a CROS Receiver */
    CrosRx(1),
    /** Device a CROS Transmitter */
    CrosTx(2);

    companion object {
        /**
         * Unknown values fall back to NoCros rather than throwing.
         */
        fun from(findValue: Int): DeviceCrosIdentification = values().firstOrNull { it.value == findValue } ?: NoCros
    }
}
