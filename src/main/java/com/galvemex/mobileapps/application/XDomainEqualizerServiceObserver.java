package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;
import java.util.ArrayList;

/**
 * Told the equalizer band ranges per side and what may be done, when registered and on every change.
 */
public abstract class XDomainEqualizerServiceObserver {
    public abstract void onStateChanged(Sides availableSides, ArrayList<DiscreteRange> leftBandsRanges, ArrayList<DiscreteRange> rightBandsRanges, ProgramPresets programPresets, CanExecuteState leftSetStepCanExecute, CanExecuteState rightSetStepCanExecute);
}
