package com.galvemex.firmwareupdate.connection

/** The confidentiality level a fully booted connection is opened with, in the mobile core's terms. */
enum class MobileCoreConfidentialityLevel {
    NOT_CONFIDENTIAL,
    DEVICE_IDENTIFIABLE_INFORMATION,
    PERSONALLY_IDENTIFIABLE_INFORMATION,
    HEALTH_DATA,
    CRYPTO_SECRET_OR_IP,
}
