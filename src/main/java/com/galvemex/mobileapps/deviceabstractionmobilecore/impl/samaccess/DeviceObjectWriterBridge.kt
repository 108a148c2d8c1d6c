/*
 * Adapts a core Device to the abstract writer bridge. It logs through the reader logger's common
 * logger and hands each write to a DeviceObjectWriterBridgeImpl.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogger
import com.galvemex.mobileapps.deviceabstractionmobilecore.CommunicationFailureErrorBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.ObjectMessage
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.Device

class DeviceObjectWriterBridge(private val device: Device) : com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceObjectWriterBridge() {

    override fun getLogger(): BridgeLogger {
        return Logger.reader.common
    }

    override fun write(messages: ArrayList<ObjectMessage>): CommunicationFailureErrorBridge? {
        // A new implementation per call gives each write its own latch and error slot, so a
        // countdown from one write cannot release another.
        return DeviceObjectWriterBridgeImpl(device).write(messages)
    }
}
