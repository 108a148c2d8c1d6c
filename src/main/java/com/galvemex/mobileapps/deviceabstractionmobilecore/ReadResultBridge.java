/*
 * What DeviceObjectReaderBridge.read returns for a list of ObjectRequest: the ObjectResponse list,
 * or a CommunicationFailureErrorBridge when the read failed.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Result of a read: the responses, or an error.
 */
public final class ReadResultBridge {

    /*package*/ final java.util.ArrayList<ObjectResponse> responses;

    /*package*/ final CommunicationFailureErrorBridge error;

    /**
     * Nothing here checks that only one of the two is set; both are stored as given.
     */
    public ReadResultBridge(
            java.util.ArrayList<ObjectResponse> responses,
            CommunicationFailureErrorBridge error) {
        this.responses = responses;
        this.error = error;
    }

    public java.util.ArrayList<ObjectResponse> getResponses() {
        return responses;
    }

    public CommunicationFailureErrorBridge getError() {
        return error;
    }

    @Override
    public String toString() {
        return "ReadResultBridge{" +
                "responses=" + responses +
                ",error=" + error +
        "}";
    }

}
