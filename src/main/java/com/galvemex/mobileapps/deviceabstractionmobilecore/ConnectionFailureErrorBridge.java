/*
 * Holds the reason an open failed and a message. Both fields are final and set only by the
 * constructor, with no null check.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * A connection that could not be opened: its reason and a message.
 */
public final class ConnectionFailureErrorBridge {

    /*package*/ final ConnectionFailureReasonBridge reason;

    /*package*/ final String message;

    public ConnectionFailureErrorBridge(
            ConnectionFailureReasonBridge reason,
            String message) {
        this.reason = reason;
        this.message = message;
    }

    public ConnectionFailureReasonBridge getReason() {
        return reason;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // A null field is printed as "null" rather than throwing, because Java string
        // concatenation handles null.
        return "ConnectionFailureErrorBridge{" +
                "reason=" + reason +
                ",message=" + message +
        "}";
    }

}
