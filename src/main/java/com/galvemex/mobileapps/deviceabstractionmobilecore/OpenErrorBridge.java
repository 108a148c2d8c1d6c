/*
 * Error part of OpenResultBridge, which tells a communication failure apart from a connection
 * failure.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Error of an open call; exactly one of the two is set.
 */
public final class OpenErrorBridge {

    /*package*/ final CommunicationFailureErrorBridge communicationFailure;

    /*package*/ final ConnectionFailureErrorBridge connectionFailure;

    /**
     * The constructor takes both values as given and does not enforce that exactly one is set.
     * Code that builds this keeps that rule, and code that reads it tests each getter for null.
     */
    public OpenErrorBridge(
            CommunicationFailureErrorBridge communicationFailure,
            ConnectionFailureErrorBridge connectionFailure) {
        this.communicationFailure = communicationFailure;
        this.connectionFailure = connectionFailure;
    }

    public CommunicationFailureErrorBridge getCommunicationFailure() {
        return communicationFailure;
    }

    public ConnectionFailureErrorBridge getConnectionFailure() {
        return connectionFailure;
    }

    @Override
    public String toString() {
        return "OpenErrorBridge{" +
                "communicationFailure=" + communicationFailure +
                ",connectionFailure=" + connectionFailure +
        "}";
    }

}
