package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * The connection to one paired device.
 */
public abstract class ConnectionBridge {

}
