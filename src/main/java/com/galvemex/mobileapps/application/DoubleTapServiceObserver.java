package com.galvemex.mobileapps.application;

/**
 * Told whether the double tap configuration may be synchronised, when registered and on every change.
 */
public abstract class DoubleTapServiceObserver {
    public abstract void onStateChanged(CanExecuteState syncDoubleTapConfigurationCanExecute);
}
