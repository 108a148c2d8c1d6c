package com.galvemex.firmwareupdate.helpers

import com.galvemex.firmwareupdate.connection.MobileCoreConfidentialityLevel
import com.galvemex.firmwareupdate.errors.UpdateError

/** The confidentiality levels as the update backend names them, each with its mobile core level. */
enum class BackendConfidentialityLevel(val backendValue: String, val mobileCoreLevel: MobileCoreConfidentialityLevel) {
    NOT_CONFIDENTIAL("NotConfidential", MobileCoreConfidentialityLevel.NOT_CONFIDENTIAL),
    DEVICE_IDENTIFIABLE_INFORMATION("DeviceIdentifiableInformation", MobileCoreConfidentialityLevel.DEVICE_IDENTIFIABLE_INFORMATION),
    PERSONALLY_IDENTIFIABLE_INFORMATION("PersonallyIdentifiableInformation", MobileCoreConfidentialityLevel.PERSONALLY_IDENTIFIABLE_INFORMATION),
    HEALTH_DATA("HealthData", MobileCoreConfidentialityLevel.HEALTH_DATA),
    CRYPTO_SECRET_OR_IP("CryptoSecretOrIp", MobileCoreConfidentialityLevel.CRYPTO_SECRET_OR_IP);

    companion object {
        /** Throws UpdateError.InvalidConfig for a value the backend does not define. */
        fun toMobileCoreConfidentialityLevel(backendValue: String): MobileCoreConfidentialityLevel =
            entries.firstOrNull { it.backendValue == backendValue }?.mobileCoreLevel
                ?: throw UpdateError.InvalidConfig("Unknown confidentiality level: $backendValue")
    }
}
