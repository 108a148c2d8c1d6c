/*
 * Callback type that receives both the remote fitting availability and the fitting session results
 * in a single onStateChanged call.
 */
package com.galvemex.mobileapps.requiredinterface;

public abstract class RemoteSupportServiceObserver {
    /**
     * Receives property updates from RemoteSupportService.
     */
    public abstract void onStateChanged(RemoteFittingAvailabilityResult remoteFittingAvailabilityResult, FittingSessionResult fittingSessionResult);
}
