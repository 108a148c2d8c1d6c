package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Step of a firmware update that a device is in.
 */
public enum DeviceUpdateStateBridge {
    UNDEFINED,
    COMPLETE,
    INITIALIZE,
    WRITE_CONNECTIVITY_APP,
    WRITE_MARCONI_CONFIG,
    WRITE_MAIN_APP,
    WRITE_HIGH_LEVEL_FILES,
    WRITE_MAIN_APP_AND_HIGH_LEVEL_FILES,
    CLEANUP,
    SET_BOOT_SELECTION_TO_CONNECTIVITY_APP,
    SET_BOOT_SELECTION_TO_MAIN_APP,
    SELECT_AND_BOOT_TO_CONNECTIVITY_APP,
    SELECT_AND_BOOT_TO_MAIN_APP
}
