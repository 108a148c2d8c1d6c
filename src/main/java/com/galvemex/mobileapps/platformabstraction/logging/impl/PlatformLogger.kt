/*
 * Adapts the SDK logger to the platform-abstraction logger, converting each level with
 * toLogLevelSdk.
 */
package com.galvemex.mobileapps.platformabstraction.logging.impl

import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger as BasePlatformLogger
import com.galvemex.platformabstraction.logging.Logger as LoggerSdk

class PlatformLogger(private val logger: LoggerSdk) : BasePlatformLogger() {

    override fun log(level: LogLevel, message: String) {
        logger.log(level.toLogLevelSdk(), message)
    }
}
