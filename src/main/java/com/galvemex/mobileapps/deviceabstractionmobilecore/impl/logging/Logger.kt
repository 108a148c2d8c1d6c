/*
 * Defines the bridge logger and one shared SubsystemLogger for each Category, created when the
 * companion object is first used. Each Logger builds a "prefix.category" tag, but its log method
 * ignores both the level and the message.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogger

public class Logger(prefix: String, category: Category) : BridgeLogger() {

    /**
     * For example, "common-bridge" with DeviceChannelAccess gives
     * "common-bridge.DeviceChannelAccess", since an enum's string form is its name.
     */
    private val tag = "$prefix.$category"

    override fun log(optionalLevel: BridgeLogLevel, optionalMessage: String) {
        // Messages are currently discarded.
    }

    public companion object {
        public val general: SubsystemLogger = SubsystemLogger(Category.General)

        public val bluetoothAdapter: SubsystemLogger = SubsystemLogger(Category.BluetoothAdapter)

        public val discovery: SubsystemLogger = SubsystemLogger(Category.Discovery)

        public val pairing: SubsystemLogger = SubsystemLogger(Category.Pairing)

        public val reader: SubsystemLogger = SubsystemLogger(Category.Reader)

        public val connection: SubsystemLogger = SubsystemLogger(Category.Connection)

        public val writer: SubsystemLogger = SubsystemLogger(Category.Writer)

        public val notifier: SubsystemLogger = SubsystemLogger(Category.Notifier)

        public val deviceChannelAccess: SubsystemLogger = SubsystemLogger(Category.DeviceChannelAccess)
    }
}
