/*
 * Lists the states a fitting session can be in: acknowledged, applied or pending.
 */
package com.galvemex.mobileapps.requiredinterface;

public enum FittingSessionState {
    ACKNOWLEDGED,
    APPLIED,
    PENDING
}
