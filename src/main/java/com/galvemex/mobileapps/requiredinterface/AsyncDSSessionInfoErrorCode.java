/*
 * Lists the reasons a session info lookup can fail.
 */
package com.galvemex.mobileapps.requiredinterface;

public enum AsyncDSSessionInfoErrorCode {
    INVALID_MODIFICATION_DATE,
    NOT_CONNECTED,
    NO_FITTING_ID
}
