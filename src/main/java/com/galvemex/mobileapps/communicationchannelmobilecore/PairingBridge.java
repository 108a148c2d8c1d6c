package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Pairs discovered devices.
 */
public abstract class PairingBridge {

}
