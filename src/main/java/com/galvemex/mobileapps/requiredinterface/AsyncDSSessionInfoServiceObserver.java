/*
 * Callback type that receives AsyncDSSessionInfoResult updates through onStateChanged. Its private
 * CppProxy subclass wraps a native handle, forwards each call to native code together with that
 * handle, and releases the handle either explicitly or when finalized.
 */
package com.galvemex.mobileapps.requiredinterface;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncDSSessionInfoServiceObserver {
    public abstract void onStateChanged(AsyncDSSessionInfoResult result);

    private static final class CppProxy extends AsyncDSSessionInfoServiceObserver
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so each later native call gets a nonzero one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet lets nativeDestroy run at most once, even if explicit destroy and finalize
            // both run.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onStateChanged(AsyncDSSessionInfoResult result)
        {
            native_onStateChanged(this.nativeRef, result);
        }
        private native void native_onStateChanged(long _nativeRef, AsyncDSSessionInfoResult result);

        private native void nativeDestroy(long nativeRef);
    }
}
