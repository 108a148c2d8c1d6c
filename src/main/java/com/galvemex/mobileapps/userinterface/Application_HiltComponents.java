/*
 * The app's Dagger component in Hilt's generated form, written by hand (no Hilt processor runs
 * here), flat: one @Singleton component for the whole app, holding the app's modules and extending
 * the generated injector of each entry point. Dagger's processor writes
 * DaggerApplication_HiltComponents_SingletonC from it.
 */
package com.galvemex.mobileapps.userinterface;

import android.content.Context;
import androidx.security.crypto.EncryptedSharedPreferences;
import com.galvemex.mobileapps.analytics.AnalyticsDispatcher;
import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.application.demo.DemoModeStateHolder;
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper;
import com.galvemex.mobileapps.application.health.service.health.SwitchingHealthManagerWrapper;
import com.galvemex.mobileapps.applicationstaterepository.UserConsent;
import com.galvemex.mobileapps.ditutility.BridgeModuleMediator;
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider;
import com.galvemex.mobileapps.platformabstraction.KeyValueStore;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory;
import com.galvemex.hdfinder.api.HDFinderEventLogger;
import com.galvemex.mobileapps.application.services.ServiceType;
import com.galvemex.mobileapps.application.services.ServiceTypeValue;
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService;
import com.galvemex.mobileapps.userinterface.common.coach.DemoCoachMessagesServiceImpl;
import com.galvemex.mobileapps.userinterface.common.coach.WebCoachMessagesServiceImpl;
import com.galvemex.mobileapps.userinterface.hdfinder.logger.HDFinderEventLoggerWrapper;
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel;
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModelImpl;
import com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel;
import com.galvemex.mobileapps.userinterface.settings.hearingaids.OptimaAndGenericHearingAidsViewModel;
import com.galvemex.mobileapps.userinterface.common.coach.SwitchingCoachMessagesService;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionCheckHelperImpl;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionCheckHelper;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.emonitoring.data.local.EMonitoringStorage;
import com.galvemex.mobileapps.userinterface.emonitoring.data.local.SecureEMonitoringStorage;
import com.squareup.moshi.Moshi;
import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Singleton;

/**
 * Only the outer name for the module and the component that Dagger reads.
 */
public final class Application_HiltComponents {
  /**
   * No instance is ever made; the nested module and component interface are used directly.
   */
  private Application_HiltComponents() {
  }

  /**
   * What the app's classes take that no module of theirs binds: the application's context as a plain
   * Context, the default (switching) implementations of the app's interfaces, and the platform
   * pieces and shared objects of the app's container.
   */
  @Module
  public abstract static class ApplicationBindings {
    /**
     * ApplicationContextModule, listed first in the component, supplies the
     * android.app.Application; this binding offers that same object as a plain unqualified
     * Context. Dagger reports a duplicate binding if a second unqualified Context is added to any
     * listed module, so every unqualified Context injected through this component is the
     * application, never an Activity.
     */
    @Binds
    abstract Context bindContext(android.app.Application application);

    @Binds
    abstract HealthManagerWrapper bindHealthManagerWrapper(SwitchingHealthManagerWrapper impl);

    @Binds
    abstract CoachMessagesService bindCoachMessagesService(SwitchingCoachMessagesService impl);

    /**
     * Only an injection point carrying exactly this qualifier and value gets
     * WebCoachMessagesServiceImpl; an unqualified request never does.
     */
    @Binds
    @ServiceType(type = ServiceTypeValue.Real)
    abstract CoachMessagesService bindRealCoachMessagesService(WebCoachMessagesServiceImpl impl);

    /**
     * If both qualified bindings carried the same value, Dagger would reject the component as a
     * duplicate binding.
     */
    @Binds
    @ServiceType(type = ServiceTypeValue.Demo)
    abstract CoachMessagesService bindDemoCoachMessagesService(DemoCoachMessagesServiceImpl impl);

    /**
     * HDFinderEventLogger is an interface of the hdfinder API; requests for it anywhere in this
     * component get the app's HDFinderEventLoggerWrapper.
     */
    @Binds
    abstract HDFinderEventLogger bindHDFinderEventLogger(HDFinderEventLoggerWrapper impl);

    /**
     * Injection sites name only the InsightsActivationViewModel interface, so they get
     * InsightsActivationViewModelImpl, and two sites share one object only if that implementation
     * is scoped itself.
     */
    @Binds
    abstract InsightsActivationViewModel bindInsightsActivationViewModel(InsightsActivationViewModelImpl impl);

    /**
     * Requests for HearingAidsViewModel get OptimaAndGenericHearingAidsViewModel; Dagger checks
     * that the parameter type is a subtype of the return type.
     */
    @Binds
    abstract HearingAidsViewModel bindHearingAidsViewModel(OptimaAndGenericHearingAidsViewModel impl);

    /**
     * PermissionCheckHelper users get PermissionCheckHelperImpl, which Dagger must be able to
     * construct from bindings in this component.
     */
    @Binds
    abstract PermissionCheckHelper bindPermissionCheckHelper(PermissionCheckHelperImpl impl);

    /**
     * EMonitoringStorage requests get SecureEMonitoringStorage; every dependency of that class
     * must also resolve in this component.
     */
    @Binds
    abstract EMonitoringStorage bindEMonitoringStorage(SecureEMonitoringStorage impl);

    @Provides
    static AnalyticsLogger provideAnalyticsLogger() {
      // INSTANCE is how Java reaches the single BridgeModuleMediator object; this call needs
      // Application.onCreate to have set its containerResolver first.
      return BridgeModuleMediator.INSTANCE.resolveWithLog(AnalyticsLogger.class);
    }

    @Provides
    static AnalyticsDispatcher provideAnalyticsDispatcher() {
      // Dagger treats a @Provides result as non-null unless the method is marked @Nullable, so if
      // the resolver returned null the injection would fail with a NullPointerException rather
      // than pass null on.
      return BridgeModuleMediator.INSTANCE.resolveWithLog(AnalyticsDispatcher.class);
    }

    /**
     * The requested type is the abstract platform-abstraction PlatformLogger that the logging.impl
     * PlatformLogger extends; only the container decides which concrete class comes back.
     */
    @Provides
    static PlatformLogger providePlatformLogger() {
      return BridgeModuleMediator.INSTANCE.resolveWithLog(PlatformLogger.class);
    }

    @Provides
    static SequentialDispatchQueueFactory provideSequentialDispatchQueueFactory() {
      // The class literal is the lookup key, so the container's registration must be under this
      // exact type, not under an implementing class.
      return BridgeModuleMediator.INSTANCE.resolveWithLog(SequentialDispatchQueueFactory.class);
    }

    /**
     * The abstract KeyValueStore, which the SharedPreferences-backed storage.impl class extends;
     * values written by container services and by classes injected here meet only if both reach
     * the same store.
     */
    @Provides
    static KeyValueStore provideKeyValueStore() {
      return BridgeModuleMediator.INSTANCE.resolveWithLog(KeyValueStore.class);
    }

    /**
     * ApplicationStateProvider, UserConsent and DemoService follow the same pattern: looked up at
     * each request, not built by Dagger.
     */
    @Provides
    static ApplicationStateProvider provideApplicationStateProvider() {
      return BridgeModuleMediator.INSTANCE.resolveWithLog(ApplicationStateProvider.class);
    }

    @Provides
    static UserConsent provideUserConsent() {
      // An injected UserConsent is whatever the container holds when that object is built; a later
      // change of the registration does not reach objects already injected.
      return BridgeModuleMediator.INSTANCE.resolveWithLog(UserConsent.class);
    }

    @Provides
    static DemoService provideDemoService() {
      return BridgeModuleMediator.INSTANCE.resolveWithLog(DemoService.class);
    }

    /**
     * EagerSingletons in Application takes this factory, so this lookup first runs inside
     * eagerSingletons.get() in onCreate, after the container is configured.
     */
    @Provides
    static DemoModeStateHolder.Factory provideDemoModeStateHolderFactory() {
      return BridgeModuleMediator.INSTANCE.resolveWithLog(DemoModeStateHolder.Factory.class);
    }

    // The demo services' state is the container's: the container's services and the screens'
    // managers show and change the same demo devices.
    @Provides
    static com.galvemex.mobileapps.application.demo.remotecontrol.DemoRemoteControlServiceProvider provideDemoRemoteControlServiceProvider() {
      // Resolving rather than constructing is what makes the state shared: an object Dagger built
      // here would be separate from the container's.
      return BridgeModuleMediator.INSTANCE.resolveWithLog(com.galvemex.mobileapps.application.demo.remotecontrol.DemoRemoteControlServiceProvider.class);
    }

    /**
     * The monitoring and configuration demo providers are resolved the same way, so they too use
     * the container's instances.
     */
    @Provides
    static com.galvemex.mobileapps.application.demo.monitoring.DemoMonitoringServiceProvider provideDemoMonitoringServiceProvider() {
      return BridgeModuleMediator.INSTANCE.resolveWithLog(com.galvemex.mobileapps.application.demo.monitoring.DemoMonitoringServiceProvider.class);
    }

    @Provides
    static com.galvemex.mobileapps.application.demo.configuration.DemoConfigServiceProvider provideDemoConfigServiceProvider() {
      return BridgeModuleMediator.INSTANCE.resolveWithLog(com.galvemex.mobileapps.application.demo.configuration.DemoConfigServiceProvider.class);
    }

    /**
     * ActivityManager here is the app's class from common.utility, not
     * android.app.ActivityManager, which Android supplies as a system service; a class importing
     * the Android one asks for a different key.
     */
    @Provides
    static ActivityManager provideActivityManager() {
      return BridgeModuleMediator.INSTANCE.resolveWithLog(ActivityManager.class);
    }

    /**
     * Moshi users injected here get the container's instance, so every JsonAdapter factory added
     * when the container built it applies to them too.
     */
    @Provides
    static Moshi provideMoshi() {
      return BridgeModuleMediator.INSTANCE.resolveWithLog(Moshi.class);
    }

    /**
     * Bound as the concrete androidx EncryptedSharedPreferences type; Dagger matches types
     * exactly, so a request for plain SharedPreferences does not reach this binding.
     */
    @Provides
    static EncryptedSharedPreferences provideEncryptedSharedPreferences() {
      return BridgeModuleMediator.INSTANCE.resolveWithLog(EncryptedSharedPreferences.class);
    }
  }

  @Singleton
  @Component(modules = {
      ApplicationContextModule.class,
      ApplicationBindings.class,
      com.galvemex.hdfinder.di.HDFinderModule.class,
      com.galvemex.mobileapps.application.AsynchronousRemoteSupport.AsynchronousRemoteSupportModule.class,
      com.galvemex.mobileapps.application.configuration.ConfigurationModule.class,
      com.galvemex.mobileapps.application.demo.DemoModule.class,
      com.galvemex.mobileapps.application.di.bridge.ApplicationBridgeModule.class,
      com.galvemex.mobileapps.application.di.bridge.RequiredInterfaceBridgeModule.class,
      com.galvemex.mobileapps.application.health.HealthModule.class,
      com.galvemex.mobileapps.application.monitoring.MonitoringModule.class,
      com.galvemex.mobileapps.application.remotecontrol.RemoteControlModule.class,
      com.galvemex.mobileapps.application.selffitting.SefFittingModule.class,
      com.galvemex.mobileapps.userinterface.asyncds.di.AsyncDsBindings.class,
      com.galvemex.mobileapps.userinterface.asyncds.di.AsyncDsModule.class,
      com.galvemex.mobileapps.userinterface.di.ApplicationModule.class,
      com.galvemex.mobileapps.userinterface.di.CoroutineModule.class,
      com.galvemex.mobileapps.userinterface.di.OptimaModule.class,
      com.galvemex.mobileapps.userinterface.di.OptimaModuleBindings.class,
      com.galvemex.mobileapps.userinterface.di.PatientInsightsBindings.class,
      com.galvemex.mobileapps.userinterface.di.SpecificOptimaModule.class,
      com.galvemex.mobileapps.userinterface.di.StorageModule.class,
      com.galvemex.mobileapps.userinterface.di.SystemServicesModule.class,
      com.galvemex.mobileapps.userinterface.di.WorkerModule.class,
      com.galvemex.mobileapps.userinterface.di.bridge.OptimaUserInterfaceBridgeModule.class,
      com.galvemex.mobileapps.userinterface.di.bridge.PatientInsightsBridgeModule.class,
      com.galvemex.mobileapps.userinterface.di.bridge.PatientInsightsRequiredInterfaceBridgeModule.class,
      com.galvemex.mobileapps.userinterface.di.bridge.PlatformAbstractionBridgeModule.class,
  })
  public interface SingletonC extends GeneratedComponent,
      Application_GeneratedInjector,
      StayConnectedService_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.appmode.AppModeFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.appmode.help.AppModeHelpFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.asyncds.insights.AdsInsightsNotEnabledFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.MessageCenterComposeFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.MessageDetailsComposeFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.bluetoothStreaming.BluetoothStreamingFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.bluetoothStreaming.BluetoothStreamingInfoFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.bluetoothStreaming.BluetoothStreamingInstructionsFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.common.framework.ActivityBase_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation.LocationPermissionFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.common.permission.notifications.NotificationsPermissionFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.connection.ConnectionManagementOnboardingFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.fda.FdaWarningFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.firebase.FirebaseService_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.globallocation.GlobalLocationManagementFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.hdfinder.HDFinderFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.home.NavigationActivity_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationFailedFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.insightsactivation.InsightsNotActivatedFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.insightsactivation.InsightsNotAvailableFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy.InsightsPrivacyPolicyFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.more.MoreFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.pairingworkflow.PairingBluetoothInstructionsFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.pairingworkflow.PairingCompletedFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.pairingworkflow.PairingConnectingFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.pairingworkflow.PairingErrorFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.pairingworkflow.PairingIntroductionFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.pairingworkflow.enablebluetooth.PairingEnableBluetoothFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.pairingworkflow.location.error.LocationErrorFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.pairingworkflow.location.permission.PairingLocationPermissionFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.pairingworkflow.location.turnon.TurnOnLocationFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.remotecontrol.AdvancedRemoteControlFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.remotecontrol.ClassicRemoteControlFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.remotecontrol.fx.FxFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.OptionalAppProgramListFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.AdvancedSettingsOAPPreviewFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.preview.OptionalAppProgramPreviewFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.remotecontrol.panel.RemoteControlPanelFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingDetailsFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingIssueFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingSelectionFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingSubmittedFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic.ClassicVolumeControlFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.NoConnectionFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.appsettings.demomode.DemoModeFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.datalogging.DataLoggingFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings.PlayStoreRatingFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.connection.ConnectionManagementFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AutoOnFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.insights.InsightsSettingsFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.notifications.NotificationCenterFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.TapControlAdjustmentFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.startup.RoutingActivity_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.support.SupportFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.support.coachhistory.CoachHistoryFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.usage.lifestyle.UsageDetailsFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.usage.lifestyle.UsageFragment_GeneratedInjector,
      com.galvemex.mobileapps.userinterface.usage.settings.HealthGoalSettingsFragment_GeneratedInjector {
  }
}
