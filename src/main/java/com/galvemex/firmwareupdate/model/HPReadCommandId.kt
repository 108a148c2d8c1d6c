package com.galvemex.firmwareupdate.model

/** HP commands that read a record from the device. */
enum class HPReadCommandId {
    /** Identification record: update state, product version and base product id. */
    IDENTIFICATION,

    /** Two bytes: the boot state, then the boot level. */
    BOOTINFO,
}
