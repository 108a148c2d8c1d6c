/*
 * Fans analytics events out to registered observers, and is set as the logger on the controller's
 * analyticsLoggerImpl only while at least one observer is registered. Callers get one shared
 * instance through get, which must run before registration because mobileCoreController is
 * lateinit. Registration, removal and event delivery all take loggerLock.
 */
package com.galvemex.mobilecore

import android.os.Bundle

class AnalyticsLoggerServiceImpl : AnalyticsLoggerService, AnalyticsLoggerImpl.Logger {
    private val loggerObservers: ArrayList<AnalyticsLoggerService.Observer> = ArrayList()
    private lateinit var mobileCoreController: MobileCoreController

    internal val loggerLock = Any()

    override fun registerObserver(observer: AnalyticsLoggerService.Observer) {
        synchronized(loggerLock) {
            if (!loggerObservers.contains(observer)) {
                loggerObservers.add(observer)
                if (loggerObservers.size == 1) {
                    mobileCoreController.analyticsLoggerImpl.setLogger(this)
                }
            }
        }
    }

    override fun unregisterObserver(observer: AnalyticsLoggerService.Observer) {
        synchronized(loggerLock) {
            if (loggerObservers.contains(observer)) {
                loggerObservers.remove(observer)
                if (loggerObservers.size == 0) {
                    mobileCoreController.analyticsLoggerImpl.setLogger(null)
                }
            }
        }
    }


    override fun logEvent(event: String, params: Bundle) {
        synchronized(loggerLock) {
            for (observer in loggerObservers) {
                // Observers are called in registration order while loggerLock is still held.
                observer.onAnalyticsLogger(event, params)
            }
        }
    }


    /**
     * Clears the list and drops the shared instance, so the next get builds a new one with a new
     * controller.
     */
    fun dispose() {
        loggerObservers.clear()
        instance = null
    }

    companion object {
        var instance: AnalyticsLoggerServiceImpl? = null

        /**
         * Only the first call's controller is stored; later calls return the same instance and
         * ignore their argument until dispose clears it.
         */
        operator fun get(mobileCoreController: MobileCoreController): AnalyticsLoggerServiceImpl {
            if (instance == null) {
                instance = AnalyticsLoggerServiceImpl()
                instance!!.mobileCoreController = mobileCoreController;
            }
            return instance as AnalyticsLoggerServiceImpl
        }
    }


}
