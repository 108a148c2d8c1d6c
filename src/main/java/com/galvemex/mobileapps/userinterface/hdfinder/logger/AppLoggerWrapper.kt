/*
 * Writes the device finder's log lines to the app's platform logger.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.logger

import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import javax.inject.Inject

class AppLoggerWrapper @Inject constructor(
    private val platformLogger: PlatformLogger,
) {
    fun log(level: LogLevel, message: String) = platformLogger.log(level, "HDFinder: $message")
}
