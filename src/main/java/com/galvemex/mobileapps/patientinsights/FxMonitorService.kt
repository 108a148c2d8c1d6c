package com.galvemex.mobileapps.patientinsights

/** Remote monitoring of the devices' usage, switched on and off by the user. */
abstract class FxMonitorService {
    abstract fun registerObserverAsync(observer: FxMonitorServiceObserver)

    abstract fun unregisterObserverAsync(observer: FxMonitorServiceObserver)

    abstract fun setEnabledAsync(isEnabled: Boolean)
}
