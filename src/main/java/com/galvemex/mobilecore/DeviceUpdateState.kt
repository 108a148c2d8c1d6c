package com.galvemex.mobilecore

/**
 * @~english
 * @brief       DeviceUpdateState to represent the current state of FitApp update mode
 */
enum class DeviceUpdateState(val value: Int) {
    /**
     * Values skip 9, so from SetBootSelectionToConnectivityApp on, value is one more than ordinal
     * (10 versus 9).
     */
    Undefined(0),

    /**
     * @brief Update process completed
     */
    Complete(1),

    /**
     * @brief Initialize update process
     */
    Initialize(2),

    /**
     * @brief Transferring connectivity app
     */
    WriteConnectivityApp(3),

    /**
     * @brief Transferring Marconi file
     */
    WriteMarconiConfig(4),

    /**
     * @brief Transferring main app
     */
    WriteMainApp(5),

    /**
     * @brief Tranferring high level data files
     */
    WriteHighLevelFiles(6),

    /**
     * @brief Transferring main app and high level data files
     */
    WriteMainAppAndHighLevelFiles(7),

    /**
     * @brief Transferring clean up files
     */
    Cleanup(8),

    /**
     * @brief Selecting connectivity app to restart regardless of file transfers
     */
    SetBootSelectionToConnectivityApp(10),

    /**
     * @brief Selecting main app to restart regardless of file transfers
     */
    SetBootSelectionToMainApp(11),

    /**
     * @brief Selecting and booting to connectivity app regardless of file transfers
     */
    SelectAndBootToConnectivityApp(12),

    /**
     * @brief Selecting and booting to main app regardless of file transfers
     */
    SelectAndBootToMainApp(13);

    companion object {
        /**
         * Throws NoSuchElementException for a value no entry holds, such as 9. A value of 0 gives
         * Undefined.
         */
        fun from(findValue: Int): DeviceUpdateState = DeviceUpdateState.values().first { it.value == findValue }
    }
}
