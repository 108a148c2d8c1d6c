/*
 * Gives each category a native-prefixed and a common-prefixed Logger. Its log method writes only
 * to the native one, while common is exposed for getLogger implementations.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel

class SubsystemLogger(category: Category) {
    private val nativeCategorPrefix = "native-bridge"
    private val commonCategorPrefix = "common-bridge"

    private val nativeLogger = Logger(nativeCategorPrefix, category)
    val common = Logger(commonCategorPrefix, category)

    fun log(level: BridgeLogLevel, message: String) {
        nativeLogger.log(level, message)
    }
}
