/*
 * Returned by an open call, with either the responses or an error set.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Result of an open call: the objects read once connected, or an error.
 */
public final class OpenResultBridge {

    /*package*/ final java.util.ArrayList<ObjectResponse> responses;

    /*package*/ final OpenErrorBridge error;

    /**
     * The responses list is stored by reference, so later changes the caller makes to it show
     * through getResponses.
     */
    public OpenResultBridge(
            java.util.ArrayList<ObjectResponse> responses,
            OpenErrorBridge error) {
        this.responses = responses;
        this.error = error;
    }

    public java.util.ArrayList<ObjectResponse> getResponses() {
        return responses;
    }

    public OpenErrorBridge getError() {
        return error;
    }

    /**
     * responses prints through ArrayList.toString, which lists each ObjectResponse by its own
     * toString.
     */
    @Override
    public String toString() {
        return "OpenResultBridge{" +
                "responses=" + responses +
                ",error=" + error +
        "}";
    }

}
