package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;

/**
 * Told the connected sides when registered and on every change.
 */
public abstract class AvailableSidesObserver {
    public abstract void onAvailableSidesChanged(Sides availableSides);
}
