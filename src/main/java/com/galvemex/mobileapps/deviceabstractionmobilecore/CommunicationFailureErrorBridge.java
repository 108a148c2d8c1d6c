/*
 * Holds a failure reason and its message. Both are final and set once by the constructor, and
 * neither is checked for null.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * A failed device communication: its reason and a message.
 */
public final class CommunicationFailureErrorBridge {

    /*package*/ final CommunicationFailureReasonBridge reason;

    /*package*/ final String message;

    public CommunicationFailureErrorBridge(
            CommunicationFailureReasonBridge reason,
            String message) {
        this.reason = reason;
        this.message = message;
    }

    public CommunicationFailureReasonBridge getReason() {
        return reason;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Java string concatenation prints a null reason or message as "null", so the text is
        // still readable when a field is missing.
        return "CommunicationFailureErrorBridge{" +
                "reason=" + reason +
                ",message=" + message +
        "}";
    }

}
