package com.galvemex.firmwareupdate.model

/** HP commands that write a record to the device. */
enum class HPWriteCommandId {
    IDENTIFICATION,

    /** Selects the app (and the level) the device starts on its next boot. */
    BOOT_SELECTION,
}
