package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;

/**
 * Volume of the hearing devices in steps, per side or both together.
 */
public abstract class VolumeService {
    public abstract void registerObserverAsync(VolumeServiceObserver observer, NotificationType notificationType);

    public abstract void unregisterObserverAsync(VolumeServiceObserver observer);

    public abstract void setStepAsync(ActionSide side, int step);
}
