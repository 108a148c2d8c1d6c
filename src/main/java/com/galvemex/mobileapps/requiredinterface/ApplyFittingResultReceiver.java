/*
 * Callback type through which an apply-fitting request reports its ApplyFittingError.
 */
package com.galvemex.mobileapps.requiredinterface;

public abstract class ApplyFittingResultReceiver {
    public abstract void receive(ApplyFittingError applyFittingError);
}
