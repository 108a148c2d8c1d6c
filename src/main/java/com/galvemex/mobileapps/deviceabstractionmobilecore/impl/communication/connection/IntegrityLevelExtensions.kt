/*
 * Converts the bridge integrity level to the OpenOptions integrity level of the same meaning, one
 * value to one value.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobileapps.deviceabstractionmobilecore.IntegrityLevelBridge
import com.galvemex.mobilecore.OpenOptions

/**
 * The when has no else branch, so every bridge value needs its own branch here. A new value
 * without one leaves the when non-exhaustive and fails compilation.
 */
fun IntegrityLevel(from: IntegrityLevelBridge): OpenOptions.IntegrityLevel = when (from) {
    IntegrityLevelBridge.NOTHING_CRITICAL -> OpenOptions.IntegrityLevel.NothingCritical
    IntegrityLevelBridge.NON_PERSISTENT_DENIAL_OF_SERVICE -> OpenOptions.IntegrityLevel.NonPersistentDenialOfService
    IntegrityLevelBridge.PERSISTENT_DENIAL_OF_SERVICE -> OpenOptions.IntegrityLevel.PersistentDenialOfService
    IntegrityLevelBridge.BREACH_OF_MEDICAL_SAFETY -> OpenOptions.IntegrityLevel.BreachOfMedicalSafety
    IntegrityLevelBridge.SUBVERSION_OF_SECURITY_MECHANISMS -> OpenOptions.IntegrityLevel.SubversionOfSecurityMechanisms
}
