package com.galvemex.mobileapps.platformabstraction;

/**
 * Severity of a PlatformLogger message, most severe first.
 */
public enum LogLevel {
    ERROR,
    WARNING,
    INFO,
    DEBUGGING,
    VERBOSE
}
