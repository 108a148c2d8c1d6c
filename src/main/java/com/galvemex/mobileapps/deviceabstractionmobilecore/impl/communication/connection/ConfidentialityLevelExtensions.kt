/*
 * Maps the bridge-side ConfidentialityLevelBridge onto mobilecore's
 * OpenOptions.ConfidentialityLevel, the reverse direction of the failure-reason mapping.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobileapps.deviceabstractionmobilecore.ConfidentialityLevelBridge
import com.galvemex.mobilecore.OpenOptions

/**
 * With no else branch, this when must cover every ConfidentialityLevelBridge value, so adding a
 * value stops compilation here until it gets a branch.
 */
internal fun ConfidentialityLevel(from: ConfidentialityLevelBridge) =
    when(from) {
        ConfidentialityLevelBridge.NOT_CONFIDENTIAL -> OpenOptions.ConfidentialityLevel.NotConfidential
        ConfidentialityLevelBridge.DEVICE_IDENTIFIABLE_INFORMATION -> OpenOptions.ConfidentialityLevel.DeviceIdentifiableInformation
        ConfidentialityLevelBridge.PERSONALLY_IDENTIFIABLE_INFORMATION -> OpenOptions.ConfidentialityLevel.PersonallyIdentifiableInformation
        ConfidentialityLevelBridge.HEALTH_DATA -> OpenOptions.ConfidentialityLevel.HealthData
        ConfidentialityLevelBridge.CRYPTO_SECRET_OR_IP -> OpenOptions.ConfidentialityLevel.CryptoSecretOrIp
    }
