/*
 * Builds core open-option connection settings from the bridge object, copying the client id and
 * both timeouts and converting the confidentiality and integrity levels through their own
 * conversion functions.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionObjectBridge
import com.galvemex.mobilecore.OpenOptions

fun ConnectionObject(from: ConnectionObjectBridge?): OpenOptions.ConnectionObject? {
    from?.let {
        return OpenOptions.ConnectionObject(
                clientId = it.clientId,
                serverLockTimeOut = it.serverLockTimeOut,
                atomicAccessTimeOut = it.atomicAccessTimeout,
                confidentialityLevel = ConfidentialityLevel(it.confidentialityLevel),
                integrityLevel = IntegrityLevel(it.integrityLevel)
        )
    }
    // A null bridge object gives null settings.
    return null
}
