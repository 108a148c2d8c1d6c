package com.galvemex.mobileapps.patientinsights;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** FxWebConfiguration interface. Should be implemented on the native side (c++) to be able to use the fxweb library */
public abstract class FxWebConfigurator {
    /** Needs to return native device authentication api key. */
    public abstract String getApiKey();

    /** Needs to return native device authentication client id. */
    public abstract String getClientId();

    /** Needs to return native device authentication client secret. */
    public abstract String getClientSecret();

    /** Needs to return authentication endpoint. */
    public abstract String getAuthenticationEndpoint();

    /** Needs to return endpoint for fitting session image storage. */
    public abstract String getFittingSessionStorageEndpoint();

    /** Needs to return fx monitor endpoint. */
    public abstract String getFxMonitorEndpoint();

    /** Needs to return endpoint to be used for sending fx response data. */
    public abstract String getFxResponseEndpoint();

    /** Needs to return endpoint to be used for sending patient rating data. */
    public abstract String getPatientRatingEndpoint();

    /** Needs to return endpoint for support media. */
    public abstract String getSupportMediaEndpoint();

    /** Needs to return endpoint for patient rating feedback. */
    public abstract String getPatientRatingFeedbackEndpoint();

    /** Needs to return the scopes which are required for interacting with the backend. */
    public abstract String getScopes();

    /** Needs to return the notification types which are allowed to be sent to the backend. */
    public abstract ArrayList<String> getNotificationTypes();
    private static final class CppProxy extends FxWebConfigurator
    {
        /**
         * The handle is fixed for the proxy's lifetime and is passed with every native call.
         */
        private final long nativeRef;
        /**
         * Guards the release so nativeDestroy runs at most once, even if an explicit destroy and
         * finalize both happen.
         */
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
         * getAndSet makes the check and the marking one atomic step. Only the first caller, from
         * any thread or from finalize, reaches nativeDestroy; later calls do nothing.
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
         * The other getters follow the same pattern: one Java override and one private native
         * method that takes the handle.
         */
        @Override
        public String getApiKey()
        {
            return native_getApiKey(this.nativeRef);
        }
        private native String native_getApiKey(long _nativeRef);

        @Override
        public String getClientId()
        {
            return native_getClientId(this.nativeRef);
        }
        private native String native_getClientId(long _nativeRef);

        @Override
        public String getClientSecret()
        {
            return native_getClientSecret(this.nativeRef);
        }
        private native String native_getClientSecret(long _nativeRef);

        @Override
        public String getAuthenticationEndpoint()
        {
            return native_getAuthenticationEndpoint(this.nativeRef);
        }
        private native String native_getAuthenticationEndpoint(long _nativeRef);

        @Override
        public String getFittingSessionStorageEndpoint()
        {
            return native_getFittingSessionStorageEndpoint(this.nativeRef);
        }
        private native String native_getFittingSessionStorageEndpoint(long _nativeRef);

        @Override
        public String getFxMonitorEndpoint()
        {
            return native_getFxMonitorEndpoint(this.nativeRef);
        }
        private native String native_getFxMonitorEndpoint(long _nativeRef);

        @Override
        public String getFxResponseEndpoint()
        {
            return native_getFxResponseEndpoint(this.nativeRef);
        }
        private native String native_getFxResponseEndpoint(long _nativeRef);

        @Override
        public String getPatientRatingEndpoint()
        {
            return native_getPatientRatingEndpoint(this.nativeRef);
        }
        private native String native_getPatientRatingEndpoint(long _nativeRef);

        @Override
        public String getSupportMediaEndpoint()
        {
            return native_getSupportMediaEndpoint(this.nativeRef);
        }
        private native String native_getSupportMediaEndpoint(long _nativeRef);

        @Override
        public String getPatientRatingFeedbackEndpoint()
        {
            return native_getPatientRatingFeedbackEndpoint(this.nativeRef);
        }
        private native String native_getPatientRatingFeedbackEndpoint(long _nativeRef);

        @Override
        public String getScopes()
        {
            return native_getScopes(this.nativeRef);
        }
        private native String native_getScopes(long _nativeRef);

        @Override
        public ArrayList<String> getNotificationTypes()
        {
            return native_getNotificationTypes(this.nativeRef);
        }
        /**
         * The list is built on the native side and handed back as a java.util.ArrayList.
         */
        private native ArrayList<String> native_getNotificationTypes(long _nativeRef);
    }
}
