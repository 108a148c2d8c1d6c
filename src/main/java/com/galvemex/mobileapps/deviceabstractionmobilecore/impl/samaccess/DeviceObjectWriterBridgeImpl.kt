/*
 * Makes a device write blocking. Bridge messages become core messages, this object registers as
 * the device's write observer and calls write, then it waits up to 5 seconds on a one-shot latch.
 * onObjectWriteEnd stores the reported reason under the lock and releases the latch. The observer
 * is unregistered on both the timeout path and the normal path. A timeout yields
 * CommunicationFailed, a stored reason becomes a CommunicationFailureErrorBridge, and null means
 * the write succeeded.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.CommunicationFailureErrorBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.ObjectMessage
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectWriter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class DeviceObjectWriterBridgeImpl(private val device: Device) : ObjectWriter.Observer {

    // synchronisation stuff
    private var error: CommunicationFailureReason? = null
    private var latch: CountDownLatch = CountDownLatch(1)
    private val timeout: Long = 5
    private var lock = ReentrantLock()

    fun write(messages: ArrayList<ObjectMessage>): CommunicationFailureErrorBridge? {

        Logger.writer.log(BridgeLogLevel.DEBUG, "Write requested")
        val write = messages.map { ObjectMessage(it) }
        lock.withLock { error = null }
        // Registration comes before write so that an end notification raised during or right after
        // the write reaches this observer.
        device.registerObserver(this)
        device.write(write)
        // If no onObjectWriteEnd arrives within 5 seconds, await returns false and the write is
        // reported as CommunicationFailed.
        val timeoutHappened = !latch.await(timeout, TimeUnit.SECONDS)
        if (timeoutHappened) {
            Logger.writer.log(BridgeLogLevel.ERROR, "Writing timed out")
            device.unregisterObserver(this)
            return CommunicationFailureReason.CommunicationFailed.asResult()
        }
        device.unregisterObserver(this)
        val errorLocal = lock.withLock { error }
        return errorLocal?.let {
            Logger.writer.log(BridgeLogLevel.ERROR, "Write failed: /${errorLocal.name}")
            errorLocal.asResult()
        } ?: run {
            Logger.writer.log(BridgeLogLevel.DEBUG, "Write completed")
            null
        }
    }

    /**
     * Pairs the wrapped reason with the enum constant's name, used as the error's text.
     */
    private fun CommunicationFailureReason.asResult(): CommunicationFailureErrorBridge {
        return CommunicationFailureErrorBridge(CommunicationFailureReasonBridge(this), this.name)
    }

    override fun onObjectWriteEnd(error: CommunicationFailureReason?) {
        Logger.writer.log(BridgeLogLevel.DEBUG, "onObjectWriteEnd invoked")
        lock.withLock { this.error = error }
        // The error is stored before the countdown, so the waiting write reads the value set here
        // and not the cleared null.
        latch.countDown()
    }

    /**
     * The start notification only logs; the waiting write is released by the end notification
     * alone.
     */
    override fun onObjectWriteStart(values: List<MobileCoreObjectMessage>) {
        Logger.writer.log(BridgeLogLevel.DEBUG, "onObjectWriteStart invoked")
    }
}
