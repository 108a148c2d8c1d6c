/*
 * Lists the reasons reported when a remote fitting cannot be executed.
 */
package com.galvemex.mobileapps.requiredinterface;

public enum RemoteFittingAvailabilityError {
    BATTERY_BELOW_THRESHOLD,
    HAS_MISSING_SIDES,
    NO_INTERNET
}
