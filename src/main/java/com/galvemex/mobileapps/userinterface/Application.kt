/*
 * The app's Application. On create it configures the app's own container (the app's registrations,
 * the application layer's services, the mobile core's bridge and the platform pieces they take),
 * hands the container to the bridge modules (its platform pieces configure the SDK), is
 * injected by the Dagger component (Hilt_Application), and builds its eager singletons. It is
 * WorkManager's configuration provider, with the configuration that the component injects.
 */
package com.galvemex.mobileapps.userinterface

import androidx.work.Configuration
import com.galvemex.hdfinder.api.HDFinderManager
import com.galvemex.mobileapps.application.ProjectConfigurator
import com.galvemex.mobileapps.application.demo.DemoModeStateHolder
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.bootstrapper.impl.ContainerConfigurator.DeviceAbstractionMobileCoreContainerConfigurator
import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.patientinsights.auth.AuthorizationApi
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManager
import com.galvemex.mobileapps.userinterface.common.analyticsproperties.FontScaleProperty
import com.galvemex.mobileapps.userinterface.common.analyticsproperties.HDModelUserProperty
import com.galvemex.mobileapps.userinterface.emonitoring.domain.IsEMonitoringFeatureEnabledUseCase
import com.galvemex.mobileapps.userinterface.emonitoring.domain.SchedulePeriodicEMonitoringPostingInBackgroundUseCase
import com.galvemex.mobileapps.userinterface.emonitoring.domain.SchedulePostingEMonitoringDataOnHiConnectedUseCase
import com.galvemex.mobileapps.userinterface.hdfinder.ForegroundLocationTracker
import com.galvemex.mobileapps.userinterface.settings.connection.RealStayConnectedState
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesHelper
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Injection fills both Lazy fields without building what they wrap: EagerSingletons is built at
 * the first get() in onCreate, the WorkManager configuration at the first read of
 * workManagerConfiguration, and dagger.Lazy returns that same instance on every later get().
 */
class Application : Hilt_Application(), Configuration.Provider {

    /** Objects that must exist from the start; building them starts their work */
    @Suppress("LongParameterList", "UnusedPrivateProperty")
    class EagerSingletons @Inject constructor(
        private val realStayConnectedState: RealStayConnectedState,
        private val backgroundServiceManager: BackgroundServiceManager,
        private val demoModeStateHolderFactory: DemoModeStateHolder.Factory,
        private val foregroundHealthSyncTrigger: ForegroundHealthSyncTrigger,
        private val pairingManager: PairingManager,
        private val stayConnectedFeature: StayConnectedFeature,
        private val foregroundLocationTracker: ForegroundLocationTracker,
        private val insightFeaturesHelper: InsightFeaturesHelper,
        private val hdFinderManager: HDFinderManager,
        private val appModeManager: AppModeManager,
        private val hdModelUserProperty: HDModelUserProperty,
        private val fontScaleProperty: FontScaleProperty,
        private val isEMonitoringFeatureEnabledUseCase: IsEMonitoringFeatureEnabledUseCase,
        schedulePostingEMonitoringDataOnHiConnectedUseCase: SchedulePostingEMonitoringDataOnHiConnectedUseCase,
        schedulePeriodicEMonitoringPostingInBackgroundUseCase: SchedulePeriodicEMonitoringPostingInBackgroundUseCase,
        private val authorizationApi: AuthorizationApi,
    ) {
        /**
         * SupervisorJob keeps one failed child coroutine from cancelling the scope and the other
         * scheduled work, and Dispatchers.Default keeps that work off the main thread. Nothing
         * here cancels the scope, so it lasts as long as this object, which the cached Lazy in
         * Application keeps.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        /**
         * Runs once, when Dagger constructs this object during the first eagerSingletons.get().
         * The two scheduling use cases are plain constructor parameters, not fields, because they
         * are needed only here.
         */
        init {
            // The feature flag is read only here, so scheduling happens at most once per
            // EagerSingletons instance and does not follow a later change of the flag.
            if (isEMonitoringFeatureEnabledUseCase()) {
                schedulePostingEMonitoringDataOnHiConnectedUseCase(scope)
                schedulePeriodicEMonitoringPostingInBackgroundUseCase(scope)
            }
        }
    }

    @Inject
    lateinit var eagerSingletons: Lazy<EagerSingletons>

    @Inject
    lateinit var lazyWorkerConfiguration: Lazy<Configuration>

    /**
     * Each read goes through the Lazy, so WorkManager always gets the one cached configuration.
     */
    override val workManagerConfiguration: Configuration
        get() = lazyWorkerConfiguration.get()

    override fun onCreate() {
        // Must come before super.onCreate: the component's @Provides methods resolve through
        // BridgeModuleMediator, so any injected object that reaches them needs containerResolver
        // already set.
        BridgeModuleMediator.containerResolver = ContainerResolver.configure(
            AppProjectConfiguratorBase(this, this),
            ProjectConfigurator(),
            DeviceAbstractionMobileCoreContainerConfigurator(),
            PlatformConfigurator(this),
        )
        // Hilt_Application's onCreate injects this object's @Inject fields; until it returns,
        // reading either lateinit field throws UninitializedPropertyAccessException.
        super.onCreate()
        // Forces EagerSingletons and all its dependencies to be built now, at startup, rather than
        // on first use; it must follow super.onCreate because the field is only set there.
        eagerSingletons.get()
    }
}
