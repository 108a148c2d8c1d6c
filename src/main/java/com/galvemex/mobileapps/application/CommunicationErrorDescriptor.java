/*
 * Carries a communication error together with its source; only toString is overridden, so two
 * descriptors are equal only if they are the same object.
 */
package com.galvemex.mobileapps.application;

/**
 * A communication error and where it arose.
 */
public final class CommunicationErrorDescriptor {

    /*package*/ final CommunicationErrorSource source;

    /*package*/ final CommunicationError error;

    public CommunicationErrorDescriptor(
            CommunicationErrorSource source,
            CommunicationError error) {
        this.source = source;
        this.error = error;
    }

    public CommunicationErrorSource getSource() {
        return source;
    }

    public CommunicationError getError() {
        return error;
    }

    /**
     * A descriptor built from CONNECTION and NONE prints as
     * CommunicationErrorDescriptor{source=CONNECTION,error=NONE}.
     */
    @Override
    public String toString() {
        return "CommunicationErrorDescriptor{" +
                "source=" + source +
                "," + "error=" + error +
        "}";
    }

}
