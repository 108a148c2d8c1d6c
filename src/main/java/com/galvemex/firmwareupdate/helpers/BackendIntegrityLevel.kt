package com.galvemex.firmwareupdate.helpers

import com.galvemex.firmwareupdate.connection.MobileCoreIntegrityLevel
import com.galvemex.firmwareupdate.errors.UpdateError

/** The integrity levels as the update backend names them, each with its mobile core level. */
enum class BackendIntegrityLevel(val backendValue: String, val mobileCoreLevel: MobileCoreIntegrityLevel) {
    NOTHING_CRITICAL("NothingCritical", MobileCoreIntegrityLevel.NOTHING_CRITICAL),
    NON_PERSISTENT_DENIAL_OF_SERVICE("NonPersistentDenialOfService", MobileCoreIntegrityLevel.NON_PERSISTENT_DENIAL_OF_SERVICE),
    PERSISTENT_DENIAL_OF_SERVICE("PersistentDenialOfService", MobileCoreIntegrityLevel.PERSISTENT_DENIAL_OF_SERVICE),
    BREACH_OF_MEDICAL_SAFETY("BreachOfMedicalSafety", MobileCoreIntegrityLevel.BREACH_OF_MEDICAL_SAFETY),
    SUBVERSION_OF_SECURITY_MECHANISMS("SubversionOfSecurityMechanisms", MobileCoreIntegrityLevel.SUBVERSION_OF_SECURITY_MECHANISMS);

    companion object {
        /** Throws UpdateError.InvalidConfig for a value the backend does not define. */
        fun toMobileCoreIntegrityLevel(backendValue: String): MobileCoreIntegrityLevel =
            entries.firstOrNull { it.backendValue == backendValue }?.mobileCoreLevel
                ?: throw UpdateError.InvalidConfig("Unknown integrity level: $backendValue")
    }
}
