/*
 * Logs at error level, with the serial number, immediate notifications dropped because their flow
 * was not collected within the timeout.
 */
package com.galvemex.mobilecore.device.sam

import android.util.Log
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import kotlin.time.Duration

/** Logs the object access of one device */
class SamLogger(private val serialNumber: SerialNumber) {
    fun logNotCollectedImmediateFlow(timeout: Duration) {
        Log.e("SamAccess", "$serialNumber: notifications not collected within $timeout, dropped")
    }
}
