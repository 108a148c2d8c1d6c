/*
 * Pairs a FittingSessionError with a list of fitting sessions, the form in which remote support
 * observers receive session results. The list reference is stored and returned as given, so later
 * changes made through either reference show in both.
 */
package com.galvemex.mobileapps.requiredinterface;

import java.util.ArrayList;

public final class FittingSessionResult {

    /*package*/ final FittingSessionError error;

    /*package*/ final ArrayList<FittingSession> fittingSessions;

    public FittingSessionResult(
            FittingSessionError error,
            ArrayList<FittingSession> fittingSessions) {
        this.error = error;
        this.fittingSessions = fittingSessions;
    }

    public FittingSessionError getError() {
        return error;
    }

    public ArrayList<FittingSession> getFittingSessions() {
        return fittingSessions;
    }

    @Override
    public String toString() {
        return "FittingSessionResult{" +
                "error=" + error +
                "," + "fittingSessions=" + fittingSessions +
        "}";
    }

}
