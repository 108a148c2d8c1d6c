/*
 * Converts a platform-abstraction log level into the SDK level of the same name. It is the reverse
 * of toLogLevel, so both must change together when a level is added.
 */
package com.galvemex.mobileapps.platformabstraction.logging.impl

import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.platformabstraction.logging.LogLevel as LogLevelSdk

fun LogLevel.toLogLevelSdk(): LogLevelSdk {
    return when (this) {
        LogLevel.ERROR -> LogLevelSdk.ERROR
        LogLevel.WARNING -> LogLevelSdk.WARNING
        LogLevel.INFO -> LogLevelSdk.INFO
        LogLevel.DEBUGGING -> LogLevelSdk.DEBUGGING
        LogLevel.VERBOSE -> LogLevelSdk.VERBOSE
    }
}
