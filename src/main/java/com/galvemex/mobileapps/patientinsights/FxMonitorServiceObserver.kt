package com.galvemex.mobileapps.patientinsights

/** Told whether remote monitoring is enabled by the user and available for the devices. */
abstract class FxMonitorServiceObserver {
    abstract fun onStateChanged(isEnabled: Boolean, isAvailable: Boolean)
}
