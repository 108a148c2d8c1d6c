package com.galvemex.mobileapps.platformabstraction;

/**
 * Writes the app's log messages.
 */
public abstract class PlatformLogger {
    public abstract void log(LogLevel level, String message);

    /**
     * Logs an INFO message prefixed with its tag, as the other messages name their class.
     */
    public void info(String tag, String message) {
        log(LogLevel.INFO, tag + ": " + message);
    }
}
