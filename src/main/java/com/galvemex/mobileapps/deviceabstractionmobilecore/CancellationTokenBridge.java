package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Given with the open options; open polls it and gives up when cancellation was requested.
 */
public abstract class CancellationTokenBridge {
    public abstract boolean isCancellationRequested();
}
