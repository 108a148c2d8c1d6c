package com.galvemex.firmwareupdate.model

/**
 * The update state a device stores in its identification record. Entries are declared in the order
 * an update passes through them, and FirmwareUpdateWriter compares states by that order to skip the
 * steps an interrupted update already finished; value is the number the device stores.
 */
enum class DeviceUpdateState(val value: Int) {
    UNDEFINED(0),
    COMPLETE(1),
    INITIALIZE(2),
    WRITE_CONNECTIVITY_APP(3),
    SET_BOOT_SELECTION_TO_CONNECTIVITY_APP(10),
    WRITE_MAIN_APP(5),
    SET_BOOT_SELECTION_TO_MAIN_APP(11),
    WRITE_HIGH_LEVEL_FILES(6),
    CLEANUP(8);

    companion object {
        /** Returns null for a value that no state holds. */
        fun from(value: Int): DeviceUpdateState? = entries.firstOrNull { it.value == value }
    }
}
