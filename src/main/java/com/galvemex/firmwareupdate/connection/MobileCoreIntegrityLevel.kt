package com.galvemex.firmwareupdate.connection

/** The integrity level a fully booted connection is opened with, in the mobile core's terms. */
enum class MobileCoreIntegrityLevel {
    NOTHING_CRITICAL,
    NON_PERSISTENT_DENIAL_OF_SERVICE,
    PERSISTENT_DENIAL_OF_SERVICE,
    BREACH_OF_MEDICAL_SAFETY,
    SUBVERSION_OF_SECURITY_MECHANISMS,
}
