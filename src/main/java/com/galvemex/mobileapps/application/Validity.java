package com.galvemex.mobileapps.application;

/**
 * Whether an entry of a device table holds a valid value.
 */
public enum Validity {
    VALID,
    INVALID
}
