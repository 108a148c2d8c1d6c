/*
 * Turns the device's asynchronous read into a blocking call. Bridge requests are converted to core
 * requests, readAsync starts at high priority, and the caller waits up to 15 seconds on a one-shot
 * latch. The callback stores its result under the lock and then releases the latch. A timeout, a
 * missing result or a failure reason each becomes a failed Result wrapping
 * CommunicationFailedException; otherwise the core responses are returned.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.ObjectRequest
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection.CommunicationFailedException
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectAccessPriority
import com.galvemex.mobilecore.ObjectReader
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class DeviceObjectReaderBridgeImpl(private val device: Device) {

    // synchronisation stuff
    private var readResult: ObjectReader.ReadResult? = null
    /**
     * Created with a count of 1, so a single countDown from the callback releases the waiting
     * caller.
     */
    private var latch: CountDownLatch = CountDownLatch(1)
    private val timeout: Long = 15
    private var lock = ReentrantLock()

    fun readObjects(requests: ArrayList<ObjectRequest>): Result<List<MobileCoreObjectResponse>> {
        Logger.reader.log(BridgeLogLevel.DEBUG, "Read requested")
        val read = requests.map { ObjectRequest(it) }
        // The stored result is cleared before the read starts, so the value read back after
        // waiting comes only from this read's callback.
        lock.withLock { readResult = null }

        device.readAsync(read, objectAccessPriority = ObjectAccessPriority.HighPriority) { result ->
            Logger.reader.log(BridgeLogLevel.DEBUG, "Read callback invoked from MobileCore")
            lock.withLock {
                readResult = result
            }
            latch.countDown()
        }

        // await returns false when 15 seconds pass without a countDown, so negating it marks the
        // timeout case.
        val timeoutHappened = !latch.await(timeout, TimeUnit.SECONDS)

        if (timeoutHappened) {
            Logger.reader.log(BridgeLogLevel.ERROR, "Reading timed out - no result provided")
            return Result.failure(CommunicationFailedException(CommunicationFailureReason.CommunicationFailed))
        }
        Logger.reader.log(BridgeLogLevel.DEBUG, "Read completed")
        val readResultLocal = lock.withLock {
            readResult
        }
        // A result carrying a failure reason becomes a failure with that reason, and one without
        // becomes success with its responses. If no result was stored, the generic
        // CommunicationFailed reason is used.
        return readResultLocal?.let {
            it.communicationFailureReason?.let {
                Result.failure(CommunicationFailedException(it))
            } ?: run {
                Result.success(it.responses)
            }
        } ?: run {
            Result.failure(CommunicationFailedException(CommunicationFailureReason.CommunicationFailed))
        }
    }
}
