package com.galvemex.mobileapps.application;

/**
 * Kind of a Roger (remote microphone) program.
 */
public enum RogerType {
    DM
}
