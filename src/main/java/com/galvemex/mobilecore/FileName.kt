package com.galvemex.mobilecore

/**
 * @~english
 * @brief Enumeration of different file types of high level data that can be uploaded to or downloaded from hearing instruments
 */
enum class FileName(val value: String) {
    SharedClientData("SharedClientData.bin"),
    FittingBlob("FittingBlob"),
    UserAdjustmentBlob("UserAdjustmentBlob.bin"),
    Unknown("Unknown"),
    ;

    companion object {
        /**
         * Exact, case-sensitive match on value. An unmatched name gives null, not Unknown.
         */
        fun fromString(value: String): FileName? {
            return values().find { it.value == value }
        }
    }
}
