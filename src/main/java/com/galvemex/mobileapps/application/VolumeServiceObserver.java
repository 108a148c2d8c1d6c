package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;

/**
 * Told the volume ranges per side and what may be done, when registered and on every change.
 */
public abstract class VolumeServiceObserver {
    public abstract void onStateChanged(Sides availableSides, DiscreteRange leftDiscreteRange, DiscreteRange rightDiscreteRange, DiscreteRange bothDiscreteRange, CanExecuteActionSideCollection setStepCanExecute, CanExecuteState syncLowestStepCanExecute);
}
