package com.galvemex.mobileapps.application;

/**
 * Directionality control of the active program.
 */
public abstract class DirectionalityService {
}
