/*
 * Defines the remote support service: apply a fitting by id, mark a fitting as read, request the
 * session list, and register or unregister observers. The private CppProxy subclass holds a
 * nonzero native handle and passes every call to a native method, with the handle first and then
 * the same arguments. applyFittingAsync takes its own ApplyFittingResultReceiver for the outcome.
 * Registered RemoteSupportServiceObserver instances receive availability and session results
 * together through onStateChanged. The handle is released at most once, by _djinni_private_destroy
 * or finalize.
 */
package com.galvemex.mobileapps.requiredinterface;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RemoteSupportService {
    /**
     * Executes the apply fitting use case.
     */
    public abstract void applyFittingAsync(String fittingId, ApplyFittingResultReceiver applyFittingResultReceiver);

    /**
     * Marks the given fitting as read.
     */
    public abstract void markFittingReadAsync(String fittingId);

    /**
     * Executes the get sessions use case.
     */
    public abstract void getSessionsAsync();

    /**
     * Registers a new RemoteSupportServiceObserver, which receives callbacks from
     * remote support events processed in RemoteSupportService.
     */
    public abstract void registerObserverAsync(RemoteSupportServiceObserver remoteSupportServiceObserver);

    /**
     * Unregisters an already registered RemoteSupportServiceObserver with the RemoteSupportService.
     * After this call the observer does not receive any further notifications.
     */
    public abstract void unregisterObserverAsync(RemoteSupportServiceObserver remoteSupportServiceObserver);

    /**
     * Wraps a native object and can be built only through its private constructor.
     */
    private static final class CppProxy extends RemoteSupportService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so every forwarded call gets a nonzero one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet flips the flag atomically, so nativeDestroy runs once even when explicit
            // destroy and finalize race.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            // Releases the native object if nothing released it earlier, then runs the superclass
            // cleanup.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void applyFittingAsync(String fittingId, ApplyFittingResultReceiver applyFittingResultReceiver)
        {
            // The receiver object is passed to native code along with the id; this call itself
            // returns nothing.
            native_applyFittingAsync(this.nativeRef, fittingId, applyFittingResultReceiver);
        }
        private native void native_applyFittingAsync(long _nativeRef, String fittingId, ApplyFittingResultReceiver applyFittingResultReceiver);

        @Override
        public void markFittingReadAsync(String fittingId)
        {
            native_markFittingReadAsync(this.nativeRef, fittingId);
        }
        private native void native_markFittingReadAsync(long _nativeRef, String fittingId);

        @Override
        public void getSessionsAsync()
        {
            native_getSessionsAsync(this.nativeRef);
        }
        private native void native_getSessionsAsync(long _nativeRef);

        @Override
        public void registerObserverAsync(RemoteSupportServiceObserver remoteSupportServiceObserver)
        {
            native_registerObserverAsync(this.nativeRef, remoteSupportServiceObserver);
        }
        private native void native_registerObserverAsync(long _nativeRef, RemoteSupportServiceObserver remoteSupportServiceObserver);

        @Override
        public void unregisterObserverAsync(RemoteSupportServiceObserver remoteSupportServiceObserver)
        {
            native_unregisterObserverAsync(this.nativeRef, remoteSupportServiceObserver);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, RemoteSupportServiceObserver remoteSupportServiceObserver);

        private native void nativeDestroy(long nativeRef);
    }
}
