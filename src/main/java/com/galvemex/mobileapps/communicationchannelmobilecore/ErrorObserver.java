package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Registered with MobileCoreBridge to hear of errors of the core.
 */
public abstract class ErrorObserver {

}
