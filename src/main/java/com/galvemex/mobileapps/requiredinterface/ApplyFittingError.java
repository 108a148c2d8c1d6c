/*
 * Lists the outcomes an apply-fitting request can report, with NONE meaning no error.
 */
package com.galvemex.mobileapps.requiredinterface;

public enum ApplyFittingError {
    NONE,
    INVALID_DATA,
    ID_NOT_FOUND,
    PROGRAM_NOT_FOUND,
    NO_DATA_PROVIDED,
    NOT_ALL_SIDES_CONNECTED,
    PROGRAM_LIST_ERROR,
    WRITE_ERROR
}
