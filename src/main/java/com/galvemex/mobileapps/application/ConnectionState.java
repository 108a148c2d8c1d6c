package com.galvemex.mobileapps.application;

/**
 * Connection state of one hearing device; NOT_PAIRED when no device of that side is paired.
 */
public enum ConnectionState {
    NOT_PAIRED,
    IDLE,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    DISCONNECTED_GAVE_UP,
    DISCONNECTED_CHARGING,
    DISCONNECTED_IDLE,
    ERROR
}
