package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;

/**
 * Told the steering override and what may be done, when registered and on every change.
 */
public abstract class SteeringOverrideServiceObserver {
    public abstract void onStateChanged(Sides availableSides, SteeringOverrideConfiguration configuration, CanExecuteState setSteeringOverrideCanExecute);
}
