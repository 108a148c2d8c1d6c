package com.galvemex.mobileapps.application;

/**
 * Told the auto-on and adaptive bandwidth settings and what may be done, when registered and on every change.
 */
public abstract class DeviceConfigServiceObserver {
    public abstract void onStateChanged(Boolean isAutoOn, CanExecuteState setAutoOnOutCanExecute, CanExecuteState syncAutoOnOutCanExecute, Boolean isAdaptiveBandwidthEnabled, CanExecuteState setAdaptiveBandwidthSpeechCanExecute, CanExecuteState syncAdaptiveBandwidthSpeechCanExecute);
}
