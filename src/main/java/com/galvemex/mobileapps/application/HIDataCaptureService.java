package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;

/**
 * Captures the state of the hearing devices on request (a snapshot sent with a patient rating).
 */
public abstract class HIDataCaptureService {
    public abstract void registerObserverAsync(HIDataCaptureServiceObserver observer);

    public abstract void unregisterObserverAsync(HIDataCaptureServiceObserver observer);

    public abstract void captureHIStateAsync(ActionSide side);
}
