package com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogger
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Category

/**
 * The bridge loggers of this package, tagged "<prefix>.<category>" as those of
 * deviceabstractionmobilecore; messages are discarded as there.
 */
class Logger(prefix: String, category: Category) : BridgeLogger() {
    private val tag = "$prefix.$category"

    override fun log(optionalLevel: BridgeLogLevel, optionalMessage: String) {
        // Messages are currently discarded.
    }

    companion object {
        val general = SubsystemLogger(Category.General)
        val discovery = SubsystemLogger(Category.Discovery)
        val connection = SubsystemLogger(Category.Connection)
    }
}

/** Logs to the native-bridge logger; common is the one handed out through getLogger() */
class SubsystemLogger(category: Category) {
    private val nativeLogger = Logger("native-bridge", category)
    val common = Logger("common-bridge", category)

    fun log(level: BridgeLogLevel, message: String) = nativeLogger.log(level, message)
}
