package com.galvemex.mobileapps.application;

/**
 * Error of the communication with a hearing device; NONE is the value that means no error.
 */
public enum CommunicationError {
    NONE,
    HD_NOT_SUPPORTED
}
