/*
 * Writes one device's Frog link events to the Android log under one tag, with each message
 * prefixed by the device id; the assisted factory supplies that id when each logger is created.
 */
package com.galvemex.mobilecore.protocols.frog

import android.util.Log
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** Logs the Frog link of one device */
class FrogLogger @AssistedInject constructor(@Assisted private val deviceId: String) {
    private val tag = "Frog"

    fun logConnected() { Log.i(tag, "$deviceId: connected") }
    /**
     * Only the byte count is logged, never the data.
     */
    fun logDataReceived(data: UByteArray) { Log.v(tag, "$deviceId: received ${data.size} bytes") }
    fun logNewTxCreditsReceived(credits: Int) { Log.v(tag, "$deviceId: $credits tx credits") }
    fun logCreditsSent(credits: UByteArray) { Log.v(tag, "$deviceId: sent rx credits $credits") }
    /**
     * available and required show how far the credits fall short.
     */
    fun logWaitingForCredits(available: Int, required: Int) { Log.d(tag, "$deviceId: waiting for credits, $available of $required") }
    fun logError(error: Throwable) { Log.e(tag, "$deviceId: $error") }
}

/**
 * Dagger generates this factory, which supplies the device id per logger.
 */
@AssistedFactory
interface FrogLoggerFactory {
    fun create(deviceId: String): FrogLogger
}
