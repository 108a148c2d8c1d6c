/*
 * Holds the settings of the connection object requested when a connection is opened. All five
 * values are final, fixed by the constructor and read back through plain getters.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Connection object asked for when a connection is opened.
 */
public final class ConnectionObjectBridge {

    /*package*/ final int clientId;

    /*package*/ final int serverLockTimeOut;

    /*package*/ final int atomicAccessTimeout;

    /*package*/ final ConfidentialityLevelBridge confidentialityLevel;

    /*package*/ final IntegrityLevelBridge integrityLevel;

    /**
     * The three int parameters share a type, so swapping client id, lock timeout or atomic timeout
     * still compiles and goes unnoticed.
     */
    public ConnectionObjectBridge(
            int clientId,
            int serverLockTimeOut,
            int atomicAccessTimeout,
            ConfidentialityLevelBridge confidentialityLevel,
            IntegrityLevelBridge integrityLevel) {
        // No value is range-checked or null-checked. Negative timeouts and null levels are stored
        // exactly as given.
        this.clientId = clientId;
        this.serverLockTimeOut = serverLockTimeOut;
        this.atomicAccessTimeout = atomicAccessTimeout;
        this.confidentialityLevel = confidentialityLevel;
        this.integrityLevel = integrityLevel;
    }

    public int getClientId() {
        return clientId;
    }

    public int getServerLockTimeOut() {
        return serverLockTimeOut;
    }

    public int getAtomicAccessTimeout() {
        return atomicAccessTimeout;
    }

    public ConfidentialityLevelBridge getConfidentialityLevel() {
        return confidentialityLevel;
    }

    public IntegrityLevelBridge getIntegrityLevel() {
        return integrityLevel;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order, and a null level appears as "null".
        return "ConnectionObjectBridge{" +
                "clientId=" + clientId +
                ",serverLockTimeOut=" + serverLockTimeOut +
                ",atomicAccessTimeout=" + atomicAccessTimeout +
                ",confidentialityLevel=" + confidentialityLevel +
                ",integrityLevel=" + integrityLevel +
        "}";
    }

}
