/*
 * Exposes the application's services to Java through one handle whose methods all delegate to
 * native code. create hands a NativeTypeProvider of platform services to a native static method
 * and receives back the provider object; in CppProxy each getter passes the stored native
 * reference to a matching native method and returns its result. The proxy owns its native object
 * and releases it at most once, either through an explicit _djinni_private_destroy call or from
 * the finalizer, with an atomic flag deciding which of them actually frees it.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.mobileapps.analytics.UserPropertyRepository;
import com.galvemex.mobileapps.application.AdaptiveBandwidthService;
import com.galvemex.mobileapps.application.AdvancedControlAvailabilityService;
import com.galvemex.mobileapps.application.AmbientBalanceService;
import com.galvemex.mobileapps.application.AutoOnService;
import com.galvemex.mobileapps.application.BatteryStateService;
import com.galvemex.mobileapps.application.ClarityService;
import com.galvemex.mobileapps.application.ComfortService;
import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.application.DirectionalityService;
import com.galvemex.mobileapps.application.DoubleTapService;
import com.galvemex.mobileapps.application.FileSystemAccessService;
import com.galvemex.mobileapps.application.HDAlignmentService;
import com.galvemex.mobileapps.application.HIDataCaptureService;
import com.galvemex.mobileapps.application.HIUsageService;
import com.galvemex.mobileapps.application.MetricsService;
import com.galvemex.mobileapps.application.MicAttenuationService;
import com.galvemex.mobileapps.application.OptionalAppProgramService;
import com.galvemex.mobileapps.application.ProgramService;
import com.galvemex.mobileapps.application.SharedClientDataService;
import com.galvemex.mobileapps.application.SteeringOverrideService;
import com.galvemex.mobileapps.application.TinnitusNoiserService;
import com.galvemex.mobileapps.application.VolumeService;
import com.galvemex.mobileapps.application.WearingTimeService;
import com.galvemex.mobileapps.application.XDomainEqualizerService;
import com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo;
import com.galvemex.mobileapps.applicationstaterepository.UserConsent;
import com.galvemex.mobileapps.patientinsights.PatientRatingService;
import com.galvemex.mobileapps.patientinsights.SituationProblemTypeMapper;
import com.galvemex.mobileapps.patientinsights.WebConfigurator;
import com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoService;
import com.galvemex.mobileapps.requiredinterface.AuthenticationService;
import com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync;
import com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync;
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync;
import com.galvemex.mobileapps.userinterface.DeviceDescriptorService;
import com.galvemex.mobileapps.userinterface.EmulationDatasetService;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every getter is abstract, and CppProxy is the only concrete subclass shown; instances reach
 * callers through create rather than through direct construction.
 */
public abstract class CommonTypeProvider {
    /**
     * The abstract getters carry no behavior of their own; all 38 are implemented by CppProxy as
     * calls into native code.
     */
    public abstract UserConsent getUserConsent();

    public abstract ConnectedDeviceInfo getConnectedDeviceInfo();

    public abstract UserPropertyRepository getUserPropertyRepository();

    public abstract DeviceDescriptorService getDeviceDescriptorService();

    public abstract EmulationDatasetService getEmulationDatasetService();

    public abstract AuthenticationService getAuthenticationService();

    public abstract AsyncDSSessionInfoService getAsyncDSSessionInfoService();

    public abstract BluetoothAdapterWorkflowServiceAsync getBluetoothAdapterWorkflowServiceAsync();

    public abstract DiscoveryWorkflowServiceAsync getDiscoveryWorkflowServiceAsync();

    public abstract PairingWorkflowServiceAsync getPairingWorkflowServiceAsync();

    public abstract DemoService getDemoService();

    public abstract ConnectionService getConnectionService();

    public abstract VolumeService getVolumeService();

    public abstract MicAttenuationService getMicAttenuationService();

    public abstract AdvancedControlAvailabilityService getAdvancedControlAvailabilityService();

    public abstract ProgramService getProgramService();

    public abstract HDAlignmentService getHDAlignmentService();

    public abstract BatteryStateService getBatteryStateService();

    public abstract WearingTimeService getWearingTimeService();

    public abstract MetricsService getMetricsService();

    public abstract AmbientBalanceService getAmbientBalanceService();

    public abstract TinnitusNoiserService getTinnitusNoiserService();

    public abstract HIDataCaptureService getHIDataCaptureService();

    public abstract HIUsageService getHIUsageService();

    public abstract FileSystemAccessService getFileSystemAccessService();

    public abstract AdaptiveBandwidthService getAdaptiveBandwidthService();

    public abstract AutoOnService getAutoOnService();

    public abstract XDomainEqualizerService getXDomainEqualizerService();

    public abstract SharedClientDataService getSharedClientDataService();

    public abstract DoubleTapService getDoubleTapService();

    public abstract ComfortService getComfortService();

    public abstract ClarityService getClarityService();

    public abstract DirectionalityService getDirectionalityService();

    public abstract SteeringOverrideService getSteeringOverrideService();

    public abstract OptionalAppProgramService getOptionalAppProgramService();

    public abstract PatientRatingService getPatientRatingService();

    public abstract SituationProblemTypeMapper getSituationProblemTypeMapper();

    public abstract WebConfigurator getWebConfigurator();

    /**
     * Sole Java entry point for building the provider. The argument goes straight to native code,
     * so how it is used, and whether null is accepted, is decided there.
     */
    public static CommonTypeProvider create(NativeTypeProvider nativeService)
    {
        // The instance comes from the native static method rather than from the private
        // constructor called in Java, so the raw reference value never passes through this class.
        return CppProxy.create(nativeService);
    }

    /**
     * Java face of one native object: it holds only the handle and a destroyed flag, and turns
     * each abstract getter into a native call on that handle.
     */
    private static final class CppProxy extends CommonTypeProvider
    {
        /**
         * Opaque handle to the native object. It is fixed for the proxy's lifetime and passed as
         * the first argument to every native method, including nativeDestroy.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true exactly once. That makes release idempotent when explicit
         * destruction and finalization both happen, or when two threads call
         * _djinni_private_destroy at the same moment.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so no Java code outside this class can construct a proxy; instances arrive
         * through the native create.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle is refused up front with an unchecked RuntimeException, so every proxy
            // that exists carries a non-zero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Frees the native object behind nativeRef. In this class it is called only from
         * _djinni_private_destroy, which lets it run at most once per proxy.
         */
        private native void nativeDestroy(long nativeRef);

        /**
         * Being public, it lets a caller free the native object before garbage collection; a later
         * finalize then finds the flag already set and does nothing.
         */
        public void _djinni_private_destroy()
        {
            // Release the native object only once
            if (!destroyed.getAndSet(true)) nativeDestroy(nativeRef);
        }

        /**
         * Runs when the garbage collector reclaims the proxy and goes through the same guarded
         * release, so a proxy already destroyed explicitly is not freed twice.
         */
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            // Chained after the release so the superclass finalizer still runs; if nativeDestroy
            // throws, this call is skipped.
            super.finalize();
        }

        @Override
        public UserConsent getUserConsent()
        {
            // Like every getter below, passes the stored handle to the native_ method of the same
            // name and returns its result unchanged. The Java side adds no caching, null check or
            // locking, so repeated calls return whatever the native side returns each time.
            return native_getUserConsent(this.nativeRef);
        }

        /**
         * Receives the handle as its long argument. Each getter has one such native partner, and
         * JNI resolves it by class and method name, so renaming one without changing the native
         * side causes an UnsatisfiedLinkError at the first call.
         */
        private native UserConsent native_getUserConsent(long _nativeRef);

        @Override
        public ConnectedDeviceInfo getConnectedDeviceInfo()
        {
            return native_getConnectedDeviceInfo(this.nativeRef);
        }

        private native ConnectedDeviceInfo native_getConnectedDeviceInfo(long _nativeRef);

        @Override
        public UserPropertyRepository getUserPropertyRepository()
        {
            return native_getUserPropertyRepository(this.nativeRef);
        }

        private native UserPropertyRepository native_getUserPropertyRepository(long _nativeRef);

        @Override
        public DeviceDescriptorService getDeviceDescriptorService()
        {
            return native_getDeviceDescriptorService(this.nativeRef);
        }

        private native DeviceDescriptorService native_getDeviceDescriptorService(long _nativeRef);

        @Override
        public EmulationDatasetService getEmulationDatasetService()
        {
            return native_getEmulationDatasetService(this.nativeRef);
        }

        private native EmulationDatasetService native_getEmulationDatasetService(long _nativeRef);

        @Override
        public AuthenticationService getAuthenticationService()
        {
            return native_getAuthenticationService(this.nativeRef);
        }

        private native AuthenticationService native_getAuthenticationService(long _nativeRef);

        @Override
        public AsyncDSSessionInfoService getAsyncDSSessionInfoService()
        {
            return native_getAsyncDSSessionInfoService(this.nativeRef);
        }

        private native AsyncDSSessionInfoService native_getAsyncDSSessionInfoService(long _nativeRef);

        @Override
        public BluetoothAdapterWorkflowServiceAsync getBluetoothAdapterWorkflowServiceAsync()
        {
            return native_getBluetoothAdapterWorkflowServiceAsync(this.nativeRef);
        }

        private native BluetoothAdapterWorkflowServiceAsync native_getBluetoothAdapterWorkflowServiceAsync(long _nativeRef);

        @Override
        public DiscoveryWorkflowServiceAsync getDiscoveryWorkflowServiceAsync()
        {
            return native_getDiscoveryWorkflowServiceAsync(this.nativeRef);
        }

        private native DiscoveryWorkflowServiceAsync native_getDiscoveryWorkflowServiceAsync(long _nativeRef);

        @Override
        public PairingWorkflowServiceAsync getPairingWorkflowServiceAsync()
        {
            return native_getPairingWorkflowServiceAsync(this.nativeRef);
        }

        private native PairingWorkflowServiceAsync native_getPairingWorkflowServiceAsync(long _nativeRef);

        @Override
        public DemoService getDemoService()
        {
            return native_getDemoService(this.nativeRef);
        }

        private native DemoService native_getDemoService(long _nativeRef);

        @Override
        public ConnectionService getConnectionService()
        {
            return native_getConnectionService(this.nativeRef);
        }

        private native ConnectionService native_getConnectionService(long _nativeRef);

        @Override
        public VolumeService getVolumeService()
        {
            // Each getter call crosses into native code, so a caller that uses a service
            // repeatedly can keep the returned reference instead of calling the getter again each
            // time.
            return native_getVolumeService(this.nativeRef);
        }

        private native VolumeService native_getVolumeService(long _nativeRef);

        @Override
        public MicAttenuationService getMicAttenuationService()
        {
            return native_getMicAttenuationService(this.nativeRef);
        }

        private native MicAttenuationService native_getMicAttenuationService(long _nativeRef);

        @Override
        public AdvancedControlAvailabilityService getAdvancedControlAvailabilityService()
        {
            return native_getAdvancedControlAvailabilityService(this.nativeRef);
        }

        private native AdvancedControlAvailabilityService native_getAdvancedControlAvailabilityService(long _nativeRef);

        @Override
        public ProgramService getProgramService()
        {
            return native_getProgramService(this.nativeRef);
        }

        private native ProgramService native_getProgramService(long _nativeRef);

        @Override
        public HDAlignmentService getHDAlignmentService()
        {
            return native_getHDAlignmentService(this.nativeRef);
        }

        private native HDAlignmentService native_getHDAlignmentService(long _nativeRef);

        @Override
        public BatteryStateService getBatteryStateService()
        {
            return native_getBatteryStateService(this.nativeRef);
        }

        private native BatteryStateService native_getBatteryStateService(long _nativeRef);

        @Override
        public WearingTimeService getWearingTimeService()
        {
            return native_getWearingTimeService(this.nativeRef);
        }

        private native WearingTimeService native_getWearingTimeService(long _nativeRef);

        @Override
        public MetricsService getMetricsService()
        {
            return native_getMetricsService(this.nativeRef);
        }

        private native MetricsService native_getMetricsService(long _nativeRef);

        @Override
        public AmbientBalanceService getAmbientBalanceService()
        {
            return native_getAmbientBalanceService(this.nativeRef);
        }

        private native AmbientBalanceService native_getAmbientBalanceService(long _nativeRef);

        @Override
        public TinnitusNoiserService getTinnitusNoiserService()
        {
            return native_getTinnitusNoiserService(this.nativeRef);
        }

        private native TinnitusNoiserService native_getTinnitusNoiserService(long _nativeRef);

        @Override
        public HIDataCaptureService getHIDataCaptureService()
        {
            // Name pairing is literal: getHIDataCaptureService maps to
            // native_getHIDataCaptureService, and the acronym casing must stay exactly as written
            // for the native symbol to resolve.
            return native_getHIDataCaptureService(this.nativeRef);
        }

        private native HIDataCaptureService native_getHIDataCaptureService(long _nativeRef);

        @Override
        public HIUsageService getHIUsageService()
        {
            return native_getHIUsageService(this.nativeRef);
        }

        private native HIUsageService native_getHIUsageService(long _nativeRef);

        @Override
        public FileSystemAccessService getFileSystemAccessService()
        {
            return native_getFileSystemAccessService(this.nativeRef);
        }

        private native FileSystemAccessService native_getFileSystemAccessService(long _nativeRef);

        @Override
        public AdaptiveBandwidthService getAdaptiveBandwidthService()
        {
            return native_getAdaptiveBandwidthService(this.nativeRef);
        }

        private native AdaptiveBandwidthService native_getAdaptiveBandwidthService(long _nativeRef);

        @Override
        public AutoOnService getAutoOnService()
        {
            return native_getAutoOnService(this.nativeRef);
        }

        private native AutoOnService native_getAutoOnService(long _nativeRef);

        @Override
        public XDomainEqualizerService getXDomainEqualizerService()
        {
            // The XDomain prefix is kept exactly as written in both the getter and its native
            // partner, under the same name-matching rule.
            return native_getXDomainEqualizerService(this.nativeRef);
        }

        private native XDomainEqualizerService native_getXDomainEqualizerService(long _nativeRef);

        @Override
        public SharedClientDataService getSharedClientDataService()
        {
            return native_getSharedClientDataService(this.nativeRef);
        }

        private native SharedClientDataService native_getSharedClientDataService(long _nativeRef);

        @Override
        public DoubleTapService getDoubleTapService()
        {
            return native_getDoubleTapService(this.nativeRef);
        }

        private native DoubleTapService native_getDoubleTapService(long _nativeRef);

        @Override
        public ComfortService getComfortService()
        {
            return native_getComfortService(this.nativeRef);
        }

        private native ComfortService native_getComfortService(long _nativeRef);

        @Override
        public ClarityService getClarityService()
        {
            return native_getClarityService(this.nativeRef);
        }

        private native ClarityService native_getClarityService(long _nativeRef);

        @Override
        public DirectionalityService getDirectionalityService()
        {
            return native_getDirectionalityService(this.nativeRef);
        }

        private native DirectionalityService native_getDirectionalityService(long _nativeRef);

        @Override
        public SteeringOverrideService getSteeringOverrideService()
        {
            return native_getSteeringOverrideService(this.nativeRef);
        }

        private native SteeringOverrideService native_getSteeringOverrideService(long _nativeRef);

        @Override
        public OptionalAppProgramService getOptionalAppProgramService()
        {
            return native_getOptionalAppProgramService(this.nativeRef);
        }

        private native OptionalAppProgramService native_getOptionalAppProgramService(long _nativeRef);

        @Override
        public PatientRatingService getPatientRatingService()
        {
            return native_getPatientRatingService(this.nativeRef);
        }

        private native PatientRatingService native_getPatientRatingService(long _nativeRef);

        @Override
        public SituationProblemTypeMapper getSituationProblemTypeMapper()
        {
            // The mapper is returned the same way as the services; the Java side treats all 38
            // results alike, whatever their role.
            return native_getSituationProblemTypeMapper(this.nativeRef);
        }

        private native SituationProblemTypeMapper native_getSituationProblemTypeMapper(long _nativeRef);

        @Override
        public WebConfigurator getWebConfigurator()
        {
            return native_getWebConfigurator(this.nativeRef);
        }

        /**
         * Last forwarding pair. Adding a service means an abstract getter on the outer class, an
         * override here, and a native method whose name matches the native implementation.
         */
        private native WebConfigurator native_getWebConfigurator(long _nativeRef);

        /**
         * Static native factory that receives the platform provider and returns the ready proxy;
         * the outer create is its only Java caller here.
         */
        public static native CommonTypeProvider create(NativeTypeProvider nativeService);

    }
}
