package com.galvemex.mobileapps.application;

import java.util.HashSet;

/**
 * Told the settings in which the two devices disagree, when registered and on every change.
 */
public abstract class HDAlignmentServiceObserver {
    public abstract void onStateChanged(HashSet<HDAlignmentConflict> conflicts);
}
