/*
 * Lists the errors a fitting session request can report.
 */
package com.galvemex.mobileapps.requiredinterface;

public enum FittingSessionError {
    DOMAIN_ERROR,
    NO_DATA_PROVIDED,
    INVALID_DATA,
    OUT_OF_RANGE
}
