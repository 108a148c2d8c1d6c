package com.galvemex.mobileapps.application;

/**
 * Whether a streaming service runs.
 */
public enum DynamicServiceState {
    INACTIVE,
    ACTIVE
}
