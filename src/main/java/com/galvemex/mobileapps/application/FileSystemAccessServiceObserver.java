package com.galvemex.mobileapps.application;

/**
 * Told the shared client data read from each side.
 */
public abstract class FileSystemAccessServiceObserver {
    public abstract void onStateChanged(byte[] leftSharedClientData, byte[] rightSharedClientData);
}
