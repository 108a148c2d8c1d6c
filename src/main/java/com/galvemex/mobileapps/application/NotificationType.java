package com.galvemex.mobileapps.application;

/**
 * Which changes an observer is told of; THEIRS: every change of the devices' state.
 */
public enum NotificationType {
    THEIRS
}
