package com.galvemex.mobileapps.application;

/**
 * Told the last capture of each side (null for a side without one) and whether a capture can be
 * requested, when registered and on every change.
 */
public abstract class HIDataCaptureServiceObserver {
    public abstract void onStateChanged(HIStateCapture leftResult, HIStateCapture rightResult, CanExecuteActionSideCollection captureHIStateCanExecute);
}
