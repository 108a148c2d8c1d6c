/*
 * Logs the SAM cache's start and stop, change tracking, state changes and invalidations at debug
 * level through d. A failed start is logged at error level instead. Every line carries the
 * device's serial number under one tag.
 */
package com.galvemex.mobilecore.device.sam.cache

import android.util.Log
import com.galvemex.communicationtypes.deviceobject.Volatility
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** Logs the SAM cache of one device */
class SamCacheLogger @AssistedInject constructor(@Assisted private val serialNumber: SerialNumber) {
    private val tag = "SamCache"
    /**
     * Prefixes the serial number to every debug message.
     */
    private fun d(message: String) { Log.d(tag, "$serialNumber: $message") }

    fun logNotSupported() = d("access ids not notifiable, no cache")
    fun logStarting() = d("starting")
    fun logStarted() = d("started")
    fun logFailedToStart(error: Throwable) { Log.e(tag, "$serialNumber: start failed: $error") }
    fun logStopping() = d("stopping")
    fun logStopped() = d("stopped")
    fun logInvalidateNotTrackedNotifiables() = d("invalidated untracked notifiable objects")
    fun logStartTrackingChanges() = d("tracking access id changes")
    fun logVolatileIdChanged() = d("volatile access id changed")
    fun logPersistentIdChanged() = d("persistent access id increased")
    fun logTransactionIdChanged() = d("transaction id changed")
    fun logCacheStateChange(state: SamCacheState) = d("state $state")
    /**
     * Both flags are logged, so the line shows which change made the volatile objects invalid.
     */
    fun logVolatileInvalidated(bootCycleIdChanged: Boolean, volatileIdChanged: Boolean) =
        d("volatile objects invalid: boot cycle changed $bootCycleIdChanged, volatile id changed $volatileIdChanged")
    fun logInvalidate(volatility: Volatility) = d("invalidated $volatility objects")
}

/**
 * Dagger builds the logger with the serial number as the assisted argument.
 */
@AssistedFactory
interface SamCacheLoggerFactory {
    fun create(serialNumber: SerialNumber): SamCacheLogger
}
