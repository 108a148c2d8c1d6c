package com.galvemex.mobileapps.application;

/**
 * Clarity control of the active program.
 */
public abstract class ClarityService {
}
