package com.galvemex.mobileapps.userinterface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Used to interact with the side selection and influences the behavior of the side selection ui
 * <p>
 * Does not provide the option to change the state directly. Therefore developers need
 * to implement the {@link SideSelectionServiceObserver} which then allows to act on changes
 * when a change occurs.
 */
public abstract class SideSelectionService {

    private static final class CppProxy extends SideSelectionService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected here, so no proxy ever exists that would forward calls
            // with it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * getAndSet lets only the first caller, from any thread or from finalize, reach
         * nativeDestroy; later calls do nothing.
         */
        public void _djinni_private_destroy()
        {
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Fallback release when _djinni_private_destroy was never called. The once-only guard
         * makes it harmless if it was.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * The observer object is handed to the native side as passed; unregisterObserverAsync
         * forwards its argument the same way.
         */
        @Override
        public void registerObserverAsync(SideSelectionServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, SideSelectionServiceObserver observer);

        @Override
        public void unregisterObserverAsync(SideSelectionServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, SideSelectionServiceObserver observer);

        @Override
        public void enableAsync(boolean enabled)
        {
            native_enableAsync(this.nativeRef, enabled);
        }
        private native void native_enableAsync(long _nativeRef, boolean enabled);

        @Override
        public void enableSliderSplitAsync(boolean enabled)
        {
            native_enableSliderSplitAsync(this.nativeRef, enabled);
        }
        private native void native_enableSliderSplitAsync(long _nativeRef, boolean enabled);
    }
    /** Registers the observer to receive the information about changes of the side selection ui */
    public abstract void registerObserverAsync(SideSelectionServiceObserver observer);

    /** Unregisters the observer from information about changes of the side selection ui */
    public abstract void unregisterObserverAsync(SideSelectionServiceObserver observer);

    /** Activates or deactivates the control of the service to the side selection ui */
    public abstract void enableAsync(boolean enable);

    /** Sets whether the slider should visually split into left and right. */
    public abstract void enableSliderSplitAsync(boolean enable);
}
