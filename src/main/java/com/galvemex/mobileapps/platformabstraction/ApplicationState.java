package com.galvemex.mobileapps.platformabstraction;

/**
 * Lifecycle state of the whole app, as ApplicationStateProvider reports it.
 */
public enum ApplicationState {
    FOREGROUND,
    BACKGROUND,
    INACTIVE
}
