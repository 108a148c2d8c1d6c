package com.galvemex.mobileapps.application;

/**
 * Kind of automatic program.
 */
public enum AutomatType {
    STANDARD,
    GHOST
}
