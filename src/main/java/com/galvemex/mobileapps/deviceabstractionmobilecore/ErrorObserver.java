package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Registered with MobileCoreBridge to hear of errors of the core.
 */
public abstract class ErrorObserver {

}
