package com.galvemex.mobileapps.application;

/**
 * Streaming source of a media sense program.
 */
public enum MediaSenseOsType {
    DM30,
    A2DP
}
