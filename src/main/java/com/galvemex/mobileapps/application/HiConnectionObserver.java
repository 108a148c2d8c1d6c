package com.galvemex.mobileapps.application;

/**
 * Told the connection state of each side when registered and on every change.
 */
public abstract class HiConnectionObserver {
    public abstract void onConnectionStateChanged(ConnectionState leftConnectionState, ConnectionState rightConnectionState, boolean connectCanExecute);
}
