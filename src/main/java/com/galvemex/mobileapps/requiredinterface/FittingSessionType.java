/*
 * Tells a base fitting apart from a remote session.
 */
package com.galvemex.mobileapps.requiredinterface;

public enum FittingSessionType {
    BASE_FITTING,
    REMOTE_SESSION
}
