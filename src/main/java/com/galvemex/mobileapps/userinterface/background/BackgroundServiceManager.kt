/*
 * Plans the app's background work: the periodic jobs that keep the paired devices' time and the
 * health and monitoring logs up to date, and the watchdogs that report when that logging stopped.
 */
package com.galvemex.mobileapps.userinterface.background

interface BackgroundServiceManager {
    /** (Re)starts the delay after which the missing health data logging is reported. */
    fun scheduleHealthDataLoggingNotTriggeredEvent()

    /** (Re)starts the delay after which the missing monitoring data logging is reported. */
    fun scheduleMonitoringDataLoggingNotTriggeredEvent()

    /** Cancels all work planned here, e.g. once the devices are unpaired. */
    fun cancelAll()
}
