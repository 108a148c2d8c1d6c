package com.galvemex.mobileapps.userinterface;

/**
 * The data sets that demo mode emulates its hearing devices from.
 */
public abstract class EmulationDatasetService {
}
