package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;

/**
 * Balance between ambient sound and streamed sound, in steps.
 */
public abstract class AmbientBalanceService {
    public abstract void registerObserverAsync(AmbientBalanceServiceObserver observer);

    public abstract void unregisterObserverAsync(AmbientBalanceServiceObserver observer);

    public abstract void setStepAsync(ActionSide side, int step);
}
