package com.galvemex.mobileapps.requiredinterface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * getInfoAsync returns nothing; results reach only registered observers through onStateChanged, so
 * register an observer before requesting.
 */
public abstract class AsyncDSSessionInfoService {
    /**
     * Requests the session info asynchronously and delivers the result
     * via the observers' onStateChanged() callback.
     */
    public abstract void getInfoAsync();

    /**
     * Registers a new AsyncDSSessionInfoServiceObserver, which receives information updates
     * triggered by calls to getInfoAsync()
     * @param asyncDsObserver the observer to register
     */
    public abstract void registerObserverAsync(AsyncDSSessionInfoServiceObserver asyncDsObserver);

    /**
     * Unregisters an already registered AsyncDSSessionInfoServiceObserver with the AsyncDSSessionInfoService.
     * After this call the observer does not receive any further notifications.
     * @param asyncDsObserver The observer to unregister
     */
    public abstract void unregisterObserverAsync(AsyncDSSessionInfoServiceObserver asyncDsObserver);

    /**
     * Java side of a native object; every call forwards to native code, with nativeRef as the
     * handle.
     */
    private static final class CppProxy extends AsyncDSSessionInfoService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero means there is no native object, so it is rejected at construction rather than
            // passed to later native calls.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet lets the native object be released at most once, even when destroy is
            // called explicitly and again from finalize, or from two threads.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            // Fallback release for a proxy collected without an explicit destroy call.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void getInfoAsync()
        {
            native_getInfoAsync(this.nativeRef);
        }
        private native void native_getInfoAsync(long _nativeRef);

        @Override
        public void registerObserverAsync(AsyncDSSessionInfoServiceObserver asyncDsObserver)
        {
            native_registerObserverAsync(this.nativeRef, asyncDsObserver);
        }
        private native void native_registerObserverAsync(long _nativeRef, AsyncDSSessionInfoServiceObserver asyncDsObserver);

        @Override
        public void unregisterObserverAsync(AsyncDSSessionInfoServiceObserver asyncDsObserver)
        {
            native_unregisterObserverAsync(this.nativeRef, asyncDsObserver);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, AsyncDSSessionInfoServiceObserver asyncDsObserver);

        private native void nativeDestroy(long nativeRef);
    }
}
