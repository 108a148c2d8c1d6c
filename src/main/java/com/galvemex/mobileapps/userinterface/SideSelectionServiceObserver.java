package com.galvemex.mobileapps.userinterface;

/**
 * All four flags arrive in one call, so a handler sees the requested and active state of both
 * sides together rather than one change at a time.
 */
public abstract class SideSelectionServiceObserver {
    /**
     * @param isLeftRequested true if the user requested volume on the left side
     * @param isLeftActive true if audio is currently (localized in the ui) provided on the left side
     * @param isRightRequested true if the user requested volume on the right side
     * @param isRightActive true if audio is currently (localized in the ui) provided on the right side
     */
    public abstract void onStateChanged(
        boolean isLeftRequested, boolean isLeftActive, boolean isRightRequested, boolean isRightActive);
}
