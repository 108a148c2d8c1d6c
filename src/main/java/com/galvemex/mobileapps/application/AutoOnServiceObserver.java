package com.galvemex.mobileapps.application;

/**
 * Told the auto-on setting and what may be done, when registered and on every change.
 */
public abstract class AutoOnServiceObserver {
    public abstract void onStateChanged(Boolean isAutoOn, CanExecuteState setAutoOnOutCanExecute, CanExecuteState syncAutoOnOutCanExecute);
}
