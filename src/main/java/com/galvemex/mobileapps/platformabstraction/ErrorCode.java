package com.galvemex.mobileapps.platformabstraction;

/**
 * Result of reading an embedded content file.
 */
public enum ErrorCode {
    NONE,
    FILE_NOT_FOUND,
    FILE_READ_FAILED
}
