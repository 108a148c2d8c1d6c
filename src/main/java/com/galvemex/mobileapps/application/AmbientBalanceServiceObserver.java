package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;

/**
 * Told the ambient balance range and what may be done, when registered and on every change.
 */
public abstract class AmbientBalanceServiceObserver {
    public abstract void onStateChanged(Sides availableSides, DiscreteRange ambientBalanceDiscreteRange, CanExecuteState setStepCanExecute);
}
