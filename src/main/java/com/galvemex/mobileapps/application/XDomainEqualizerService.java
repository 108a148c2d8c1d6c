/*
 * Abstract; offers only observer registration, with state delivered to
 * XDomainEqualizerServiceObserver callbacks.
 */
package com.galvemex.mobileapps.application;

/**
 * Equalizer of the hearing devices.
 */
public abstract class XDomainEqualizerService {
    public abstract void registerObserverAsync(XDomainEqualizerServiceObserver observer);

    public abstract void unregisterObserverAsync(XDomainEqualizerServiceObserver observer);
}
