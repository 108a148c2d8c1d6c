/*
 * Holds a flag for whether a remote fitting can run, plus a list of reasons against it. Both come
 * straight from the caller and are never checked against each other, and the list is stored by
 * reference.
 */
package com.galvemex.mobileapps.requiredinterface;

import java.util.ArrayList;

public final class RemoteFittingAvailabilityResult {

    /*package*/ final boolean canExecute;

    /*package*/ final ArrayList<RemoteFittingAvailabilityError> errors;

    public RemoteFittingAvailabilityResult(
             boolean canExecute,
             ArrayList<RemoteFittingAvailabilityError> errors) {
        this.canExecute = canExecute;
        this.errors = errors;
    }

    public boolean getCanExecute() {
        return canExecute;
    }

    public ArrayList<RemoteFittingAvailabilityError> getErrors() {
        return errors;
    }

    @Override
    public String toString() {
        return "RemoteFittingAvailabilityResult{" +
                "canExecute=" + canExecute +
                "," + "errors=" + errors +
        "}";
    }

}
