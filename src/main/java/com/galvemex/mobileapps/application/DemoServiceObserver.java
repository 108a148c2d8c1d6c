package com.galvemex.mobileapps.application;

/**
 * Told the demo mode state when registered and on every change: the flag alone, and the flag with
 * the rights to switch it.
 */
public abstract class DemoServiceObserver {
    public void onDemoModeEnabledChanged(boolean enabled) {
    }

    public void onStateChanged(boolean isDemoEnabled, SetEnabledCanExecute setIsDemoEnabledCanExecute) {
    }
}
