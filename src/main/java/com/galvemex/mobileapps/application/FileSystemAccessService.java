/*
 * Abstract operations for shared client data: a read covers both sides and its observer receives a
 * left and a right array, while a write targets one Side.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Side;

/**
 * Shared client data kept on each hearing device.
 */
public abstract class FileSystemAccessService {
    public abstract void registerObserverAsync(FileSystemAccessServiceObserver observer);

    public abstract void unregisterObserverAsync(FileSystemAccessServiceObserver observer);

    public abstract void readSharedClientDataAsync();

    public abstract void writeSharedClientDataAsync(Side side, byte[] data);
}
