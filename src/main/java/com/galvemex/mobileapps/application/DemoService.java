package com.galvemex.mobileapps.application;

/**
 * Demo mode of the app (Djinni style interface): whether it is on, switching it, and observers told of
 * each change. The Async forms deliver their work on the service's own thread.
 */
public abstract class DemoService {
    public abstract void registerObserver(DemoServiceObserver observer);

    public abstract void unregisterObserver(DemoServiceObserver observer);

    public abstract void registerObserverAsync(DemoServiceObserver observer);

    public abstract void unregisterObserverAsync(DemoServiceObserver observer);

    public abstract void setIsEnabledAsync(boolean isEnabled);
}
