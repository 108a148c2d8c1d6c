/*
 * Converts an SDK log level back into the platform-abstraction level of the same name. It mirrors
 * toLogLevelSdk, and the exhaustive when flags any unmapped SDK constant.
 */
package com.galvemex.mobileapps.platformabstraction.logging.impl

import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.platformabstraction.logging.LogLevel as LogLevelSdk

fun LogLevelSdk.toLogLevel(): LogLevel {
    return when (this) {
        LogLevelSdk.ERROR -> LogLevel.ERROR
        LogLevelSdk.WARNING -> LogLevel.WARNING
        LogLevelSdk.INFO -> LogLevel.INFO
        LogLevelSdk.DEBUGGING -> LogLevel.DEBUGGING
        LogLevelSdk.VERBOSE -> LogLevel.VERBOSE
    }
}
