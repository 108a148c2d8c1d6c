/*
 * Stand-in for the platform-abstraction SDK library (not available here): the SDK's log levels,
 * most severe first.
 */
package com.galvemex.platformabstraction.logging

enum class LogLevel {
    ERROR,
    WARNING,
    INFO,
    DEBUGGING,
    VERBOSE
}
