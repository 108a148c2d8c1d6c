package com.galvemex.mobileapps.application;

/**
 * Tinnitus noiser of the hearing devices.
 */
public abstract class TinnitusNoiserService {
}
