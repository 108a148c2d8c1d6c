package com.galvemex.mobileapps.application;

/**
 * Told the microphone attenuation (mute) per side and what may be done, when registered and on every change.
 */
public abstract class MicAttenuationServiceObserver {
    public abstract void onStateChanged(Boolean leftResult, Boolean rightResult, Boolean bothResult, CanExecuteActionSideCollection enableCanExecute, CanExecuteState syncCanExecute);
}
