/*
 * Builds Application.EagerSingletons for Dagger from sixteen providers, one for each argument of
 * the EagerSingletons constructor. Both create overloads hand providers to the constructor, which
 * only stores them, so no dependency is resolved until get is called. get asks each provider for
 * an instance in a fixed argument order and passes the results to newInstance, which calls the
 * EagerSingletons constructor directly. The parameter order is repeated in five places: the
 * constructor, both create methods, get and newInstance. All of them must follow the
 * EagerSingletons constructor. Every argument type here is distinct, so a misplaced argument fails
 * to compile instead of silently swapping two dependencies.
 */
package com.galvemex.mobileapps.userinterface;

import com.galvemex.hdfinder.api.HDFinderManager;
import com.galvemex.mobileapps.application.demo.DemoModeStateHolder;
import com.galvemex.mobileapps.application.pairing.PairingManager;
import com.galvemex.mobileapps.patientinsights.auth.AuthorizationApi;
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager;
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManager;
import com.galvemex.mobileapps.userinterface.common.analyticsproperties.FontScaleProperty;
import com.galvemex.mobileapps.userinterface.common.analyticsproperties.HDModelUserProperty;
import com.galvemex.mobileapps.userinterface.emonitoring.domain.IsEMonitoringFeatureEnabledUseCase;
import com.galvemex.mobileapps.userinterface.emonitoring.domain.SchedulePeriodicEMonitoringPostingInBackgroundUseCase;
import com.galvemex.mobileapps.userinterface.emonitoring.domain.SchedulePostingEMonitoringDataOnHiConnectedUseCase;
import com.galvemex.mobileapps.userinterface.hdfinder.ForegroundLocationTracker;
import com.galvemex.mobileapps.userinterface.settings.connection.RealStayConnectedState;
import com.galvemex.mobileapps.userinterface.settings.insights.InsightFeaturesHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory, so the component can keep this object as the source of
 * EagerSingletons and call get whenever one is needed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Application_EagerSingletons_Factory implements Factory<Application.EagerSingletons> {
  // Every field holds Dagger's own Provider type. The javax.inject variant is converted in create
  // before it reaches the constructor.
  private final Provider<RealStayConnectedState> realStayConnectedStateProvider;

  private final Provider<BackgroundServiceManager> backgroundServiceManagerProvider;

  // Supplies a DemoModeStateHolder.Factory, not a DemoModeStateHolder; EagerSingletons receives
  // the factory object itself.
  private final Provider<DemoModeStateHolder.Factory> demoModeStateHolderFactoryProvider;

  // Like every field here, this provider is asked again on each get. Whether it returns the same
  // object each time depends on how the component scopes the binding, not on this class.
  private final Provider<ForegroundHealthSyncTrigger> foregroundHealthSyncTriggerProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<StayConnectedFeature> stayConnectedFeatureProvider;

  private final Provider<ForegroundLocationTracker> foregroundLocationTrackerProvider;

  private final Provider<InsightFeaturesHelper> insightFeaturesHelperProvider;

  // HDFinderManager comes from the com.galvemex.hdfinder.api package, while the other dependencies
  // come from the application's own packages; each is still resolved the same way.
  private final Provider<HDFinderManager> hdFinderManagerProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<HDModelUserProperty> hdModelUserPropertyProvider;

  private final Provider<FontScaleProperty> fontScalePropertyProvider;

  private final Provider<IsEMonitoringFeatureEnabledUseCase> isEMonitoringFeatureEnabledUseCaseProvider;

  private final Provider<SchedulePostingEMonitoringDataOnHiConnectedUseCase> schedulePostingEMonitoringDataOnHiConnectedUseCaseProvider;

  private final Provider<SchedulePeriodicEMonitoringPostingInBackgroundUseCase> schedulePeriodicEMonitoringPostingInBackgroundUseCaseProvider;

  // Last in every parameter list. A new dependency must be added at the same position in the
  // constructor, both create methods, get and newInstance.
  private final Provider<AuthorizationApi> authorizationApiProvider;

  // Only stores the providers without calling them. Building the factory therefore creates none of
  // the sixteen dependencies, and the component can build factories in any order.
  public Application_EagerSingletons_Factory(
      Provider<RealStayConnectedState> realStayConnectedStateProvider,
      Provider<BackgroundServiceManager> backgroundServiceManagerProvider,
      Provider<DemoModeStateHolder.Factory> demoModeStateHolderFactoryProvider,
      Provider<ForegroundHealthSyncTrigger> foregroundHealthSyncTriggerProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<StayConnectedFeature> stayConnectedFeatureProvider,
      Provider<ForegroundLocationTracker> foregroundLocationTrackerProvider,
      Provider<InsightFeaturesHelper> insightFeaturesHelperProvider,
      Provider<HDFinderManager> hdFinderManagerProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<HDModelUserProperty> hdModelUserPropertyProvider,
      Provider<FontScaleProperty> fontScalePropertyProvider,
      Provider<IsEMonitoringFeatureEnabledUseCase> isEMonitoringFeatureEnabledUseCaseProvider,
      Provider<SchedulePostingEMonitoringDataOnHiConnectedUseCase> schedulePostingEMonitoringDataOnHiConnectedUseCaseProvider,
      Provider<SchedulePeriodicEMonitoringPostingInBackgroundUseCase> schedulePeriodicEMonitoringPostingInBackgroundUseCaseProvider,
      Provider<AuthorizationApi> authorizationApiProvider) {
    // Each assignment keeps the provider under the same name as its parameter. get later reads
    // these fields in exactly this order.
    this.realStayConnectedStateProvider = realStayConnectedStateProvider;
    this.backgroundServiceManagerProvider = backgroundServiceManagerProvider;
    this.demoModeStateHolderFactoryProvider = demoModeStateHolderFactoryProvider;
    this.foregroundHealthSyncTriggerProvider = foregroundHealthSyncTriggerProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.stayConnectedFeatureProvider = stayConnectedFeatureProvider;
    this.foregroundLocationTrackerProvider = foregroundLocationTrackerProvider;
    this.insightFeaturesHelperProvider = insightFeaturesHelperProvider;
    this.hdFinderManagerProvider = hdFinderManagerProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.hdModelUserPropertyProvider = hdModelUserPropertyProvider;
    this.fontScalePropertyProvider = fontScalePropertyProvider;
    this.isEMonitoringFeatureEnabledUseCaseProvider = isEMonitoringFeatureEnabledUseCaseProvider;
    this.schedulePostingEMonitoringDataOnHiConnectedUseCaseProvider = schedulePostingEMonitoringDataOnHiConnectedUseCaseProvider;
    this.schedulePeriodicEMonitoringPostingInBackgroundUseCaseProvider = schedulePeriodicEMonitoringPostingInBackgroundUseCaseProvider;
    this.authorizationApiProvider = authorizationApiProvider;
  }

  // Each call builds a new EagerSingletons object. Any single-instance behaviour must come from
  // the component scoping this binding, because this method keeps no cached instance.
  @Override
  public Application.EagerSingletons get() {
    // Java evaluates arguments left to right, so realStayConnectedState is requested first and
    // authorizationApi last. Any side effects of building these objects happen in that order. If
    // one provider throws, the later providers are not called and no EagerSingletons is built.
    return newInstance(
        realStayConnectedStateProvider.get(),
        backgroundServiceManagerProvider.get(),
        demoModeStateHolderFactoryProvider.get(),
        foregroundHealthSyncTriggerProvider.get(),
        pairingManagerProvider.get(),
        stayConnectedFeatureProvider.get(),
        foregroundLocationTrackerProvider.get(),
        insightFeaturesHelperProvider.get(),
        hdFinderManagerProvider.get(),
        appModeManagerProvider.get(),
        hdModelUserPropertyProvider.get(),
        fontScalePropertyProvider.get(),
        isEMonitoringFeatureEnabledUseCaseProvider.get(),
        schedulePostingEMonitoringDataOnHiConnectedUseCaseProvider.get(),
        schedulePeriodicEMonitoringPostingInBackgroundUseCaseProvider.get(),
        authorizationApiProvider.get());
  }

  // Overload for callers that hold javax.inject providers. Each one is wrapped with
  // Providers.asDaggerProvider so that all stored fields share Dagger's Provider type.
  public static Application_EagerSingletons_Factory create(
      javax.inject.Provider<RealStayConnectedState> realStayConnectedStateProvider,
      javax.inject.Provider<BackgroundServiceManager> backgroundServiceManagerProvider,
      javax.inject.Provider<DemoModeStateHolder.Factory> demoModeStateHolderFactoryProvider,
      javax.inject.Provider<ForegroundHealthSyncTrigger> foregroundHealthSyncTriggerProvider,
      javax.inject.Provider<PairingManager> pairingManagerProvider,
      javax.inject.Provider<StayConnectedFeature> stayConnectedFeatureProvider,
      javax.inject.Provider<ForegroundLocationTracker> foregroundLocationTrackerProvider,
      javax.inject.Provider<InsightFeaturesHelper> insightFeaturesHelperProvider,
      javax.inject.Provider<HDFinderManager> hdFinderManagerProvider,
      javax.inject.Provider<AppModeManager> appModeManagerProvider,
      javax.inject.Provider<HDModelUserProperty> hdModelUserPropertyProvider,
      javax.inject.Provider<FontScaleProperty> fontScalePropertyProvider,
      javax.inject.Provider<IsEMonitoringFeatureEnabledUseCase> isEMonitoringFeatureEnabledUseCaseProvider,
      javax.inject.Provider<SchedulePostingEMonitoringDataOnHiConnectedUseCase> schedulePostingEMonitoringDataOnHiConnectedUseCaseProvider,
      javax.inject.Provider<SchedulePeriodicEMonitoringPostingInBackgroundUseCase> schedulePeriodicEMonitoringPostingInBackgroundUseCaseProvider,
      javax.inject.Provider<AuthorizationApi> authorizationApiProvider) {
    // Wrapping is done per argument, and the sixteen wrapped providers keep the same positions as
    // the parameters. For example, the fourth argument, the ForegroundHealthSyncTrigger provider,
    // becomes the fourth constructor argument.
    return new Application_EagerSingletons_Factory(
        Providers.asDaggerProvider(realStayConnectedStateProvider),
        Providers.asDaggerProvider(backgroundServiceManagerProvider),
        Providers.asDaggerProvider(demoModeStateHolderFactoryProvider),
        Providers.asDaggerProvider(foregroundHealthSyncTriggerProvider),
        Providers.asDaggerProvider(pairingManagerProvider),
        Providers.asDaggerProvider(stayConnectedFeatureProvider),
        Providers.asDaggerProvider(foregroundLocationTrackerProvider),
        Providers.asDaggerProvider(insightFeaturesHelperProvider),
        Providers.asDaggerProvider(hdFinderManagerProvider),
        Providers.asDaggerProvider(appModeManagerProvider),
        Providers.asDaggerProvider(hdModelUserPropertyProvider),
        Providers.asDaggerProvider(fontScalePropertyProvider),
        Providers.asDaggerProvider(isEMonitoringFeatureEnabledUseCaseProvider),
        Providers.asDaggerProvider(schedulePostingEMonitoringDataOnHiConnectedUseCaseProvider),
        Providers.asDaggerProvider(schedulePeriodicEMonitoringPostingInBackgroundUseCaseProvider),
        Providers.asDaggerProvider(authorizationApiProvider));
  }

  // Overload for callers that already hold Dagger providers. No wrapping is needed, so the
  // arguments are forwarded unchanged.
  public static Application_EagerSingletons_Factory create(
      Provider<RealStayConnectedState> realStayConnectedStateProvider,
      Provider<BackgroundServiceManager> backgroundServiceManagerProvider,
      Provider<DemoModeStateHolder.Factory> demoModeStateHolderFactoryProvider,
      Provider<ForegroundHealthSyncTrigger> foregroundHealthSyncTriggerProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<StayConnectedFeature> stayConnectedFeatureProvider,
      Provider<ForegroundLocationTracker> foregroundLocationTrackerProvider,
      Provider<InsightFeaturesHelper> insightFeaturesHelperProvider,
      Provider<HDFinderManager> hdFinderManagerProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<HDModelUserProperty> hdModelUserPropertyProvider,
      Provider<FontScaleProperty> fontScalePropertyProvider,
      Provider<IsEMonitoringFeatureEnabledUseCase> isEMonitoringFeatureEnabledUseCaseProvider,
      Provider<SchedulePostingEMonitoringDataOnHiConnectedUseCase> schedulePostingEMonitoringDataOnHiConnectedUseCaseProvider,
      Provider<SchedulePeriodicEMonitoringPostingInBackgroundUseCase> schedulePeriodicEMonitoringPostingInBackgroundUseCaseProvider,
      Provider<AuthorizationApi> authorizationApiProvider) {
    // Passes the providers straight through, in the exact parameter order the constructor expects.
    return new Application_EagerSingletons_Factory(realStayConnectedStateProvider, backgroundServiceManagerProvider, demoModeStateHolderFactoryProvider, foregroundHealthSyncTriggerProvider, pairingManagerProvider, stayConnectedFeatureProvider, foregroundLocationTrackerProvider, insightFeaturesHelperProvider, hdFinderManagerProvider, appModeManagerProvider, hdModelUserPropertyProvider, fontScalePropertyProvider, isEMonitoringFeatureEnabledUseCaseProvider, schedulePostingEMonitoringDataOnHiConnectedUseCaseProvider, schedulePeriodicEMonitoringPostingInBackgroundUseCaseProvider, authorizationApiProvider);
  }

  // Static, so code that already holds all sixteen instances can build EagerSingletons without any
  // provider; get is one such caller.
  public static Application.EagerSingletons newInstance(RealStayConnectedState realStayConnectedState,
      BackgroundServiceManager backgroundServiceManager,
      DemoModeStateHolder.Factory demoModeStateHolderFactory, ForegroundHealthSyncTrigger foregroundHealthSyncTrigger,
      PairingManager pairingManager, StayConnectedFeature stayConnectedFeature,
      ForegroundLocationTracker foregroundLocationTracker,
      InsightFeaturesHelper insightFeaturesHelper, HDFinderManager hdFinderManager,
      AppModeManager appModeManager, HDModelUserProperty hdModelUserProperty,
      FontScaleProperty fontScaleProperty,
      IsEMonitoringFeatureEnabledUseCase isEMonitoringFeatureEnabledUseCase,
      SchedulePostingEMonitoringDataOnHiConnectedUseCase schedulePostingEMonitoringDataOnHiConnectedUseCase,
      SchedulePeriodicEMonitoringPostingInBackgroundUseCase schedulePeriodicEMonitoringPostingInBackgroundUseCase,
      AuthorizationApi authorizationApi) {
    // The only place in this class that calls the EagerSingletons constructor. Its argument order
    // must follow that constructor exactly.
    return new Application.EagerSingletons(realStayConnectedState, backgroundServiceManager, demoModeStateHolderFactory, foregroundHealthSyncTrigger, pairingManager, stayConnectedFeature, foregroundLocationTracker, insightFeaturesHelper, hdFinderManager, appModeManager, hdModelUserProperty, fontScaleProperty, isEMonitoringFeatureEnabledUseCase, schedulePostingEMonitoringDataOnHiConnectedUseCase, schedulePeriodicEMonitoringPostingInBackgroundUseCase, authorizationApi);
  }
}
