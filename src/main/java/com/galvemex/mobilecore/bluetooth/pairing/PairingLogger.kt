/*
 * Writes each step of a pairing to the Android log under the Pairing tag, prefixed by the device's
 * serial number. The enqueue step logs as debug, retries as warnings and failures as errors.
 */
package com.galvemex.mobilecore.bluetooth.pairing

import android.util.Log
import javax.inject.Inject

/** Logs the steps of the pairings, by serial number */
internal class PairingLogger @Inject constructor() {
    private val tag = "Pairing"

    fun logPairingOperationEnqueued(serialNumber: String) { Log.d(tag, "$serialNumber: pairing enqueued") }
    fun logDeviceStartingPairing(serialNumber: String) { Log.i(tag, "$serialNumber: pairing starts") }
    fun logDeviceAlreadyPaired(serialNumber: String) { Log.i(tag, "$serialNumber: already bonded") }
    /**
     * The message holds the error's toString, not its stack trace.
     */
    fun logRetryConnectionError(serialNumber: String, error: Throwable) { Log.w(tag, "$serialNumber: connection failed, retrying: $error") }
    fun logDevicePairedSuccessfully(serialNumber: String) { Log.i(tag, "$serialNumber: paired") }
    fun logDeviceErrorPairing(serialNumber: String, error: Throwable) { Log.e(tag, "$serialNumber: pairing failed: $error") }
}
