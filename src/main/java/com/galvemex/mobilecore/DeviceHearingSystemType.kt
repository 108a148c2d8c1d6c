package com.galvemex.mobilecore

/** The type of hearing system (BTE/CI) */
enum class DeviceHearingSystemType(val value: Int) {
    Bte(0),
    Ci(1);

    companion object {
        fun from(findValue: Int): DeviceHearingSystemType = values().firstOrNull { it.value == findValue } ?: Bte
    }
}
