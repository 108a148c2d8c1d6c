package com.galvemex.mobileapps.application;

/**
 * Comfort control of the active program.
 */
public abstract class ComfortService {
}
