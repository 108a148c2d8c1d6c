package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.ActionSide;

/**
 * Microphone attenuation (mute) of the hearing devices, per side or both together.
 */
public abstract class MicAttenuationService {
    public abstract void registerObserverAsync(MicAttenuationServiceObserver observer, NotificationType notificationType);

    public abstract void unregisterObserverAsync(MicAttenuationServiceObserver observer);

    public abstract void setEnabledAsync(ActionSide side, boolean isEnabled);
}
