package com.galvemex.mobileapps.application;

/**
 * A setting in which the two hearing devices disagree.
 */
public enum HDAlignmentConflict {
    DYNAMIC_PROGRAM_SEQUENCE,
    STATIC_PROGRAM_SEQUENCE,
    DOUBLE_TAP_CONFIGURATION
}
