/*
 * Builds ClassicVolumeControlViewModel instances from fourteen dependency providers under Dagger's
 * Factory contract. The providers are stored once at construction. Every get call resolves all of
 * them in a fixed order and hands the results to newInstance, which calls the view model
 * constructor. So each get returns a newly constructed view model, even if some providers hand
 * back shared objects. The two create overloads differ only in the provider type they accept.
 * newInstance lets a caller that already holds the dependencies skip the providers entirely.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic;

import android.content.Context;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager;
import com.galvemex.mobileapps.patientinsights.PatientRatingService;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.common.AppRatingManager;
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationNotificationRegisterer;
import com.galvemex.mobileapps.userinterface.remotecontrol.common.dialogmanager.SafetyPopUpDialogManager;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.TouchSoundsDialogManager;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager.VolumeControlSliderManager;
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Factory so the surrounding graph can use it as a provider of view models. Nothing
 * here caches the result, so any caching is left to whatever wraps this factory.
 */
public final class ClassicVolumeControlViewModel_Factory implements Factory<ClassicVolumeControlViewModel> {
  private final Provider<PlatformLogger> platformLoggerProvider;

  private final Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider;

  private final Provider<PatientRatingService> patientRatingServiceProvider;

  private final Provider<InsightsActivationNotificationRegisterer> insightsActivationNotificationRegistererProvider;

  private final Provider<TouchSoundsDialogManager> touchSoundsDialogManagerProvider;

  private final Provider<SafetyPopUpDialogManager> safetyPopUpDialogManagerProvider;

  /**
   * Android Context is requested like any other dependency; which Context arrives depends on the
   * binding in the graph, not on this class.
   */
  private final Provider<Context> contextProvider;

  /**
   * Holds a provider for VolumeControlSliderManager.Factory rather than for a manager, so the view
   * model receives a way to build managers instead of a ready one. The manager constructor used in
   * the manager package also needs a CoroutineScope, which no provider here supplies.
   */
  private final Provider<VolumeControlSliderManager.Factory> volumeControlVerticalSliderManagerFactoryProvider;

  private final Provider<AppRatingManager> appRatingManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<RemoteControlManager> remoteControlManagerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  private final Provider<AppearanceManager> appearanceManagerProvider;

  /**
   * Parameter order here must match the view model constructor, and so must the order in both
   * create overloads, in get and in newInstance. Adding or removing a dependency means updating
   * all five together, plus a field.
   */
  public ClassicVolumeControlViewModel_Factory(
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider,
      Provider<PatientRatingService> patientRatingServiceProvider,
      Provider<InsightsActivationNotificationRegisterer> insightsActivationNotificationRegistererProvider,
      Provider<TouchSoundsDialogManager> touchSoundsDialogManagerProvider,
      Provider<SafetyPopUpDialogManager> safetyPopUpDialogManagerProvider,
      Provider<Context> contextProvider,
      Provider<VolumeControlSliderManager.Factory> volumeControlVerticalSliderManagerFactoryProvider,
      Provider<AppRatingManager> appRatingManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<RemoteControlManager> remoteControlManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<AppearanceManager> appearanceManagerProvider) {
    // Providers are stored as given and none is resolved here, so no dependency is created until
    // get runs.
    this.platformLoggerProvider = platformLoggerProvider;
    this.programNameTranslationManagerProvider = programNameTranslationManagerProvider;
    this.patientRatingServiceProvider = patientRatingServiceProvider;
    this.insightsActivationNotificationRegistererProvider = insightsActivationNotificationRegistererProvider;
    this.touchSoundsDialogManagerProvider = touchSoundsDialogManagerProvider;
    this.safetyPopUpDialogManagerProvider = safetyPopUpDialogManagerProvider;
    this.contextProvider = contextProvider;
    this.volumeControlVerticalSliderManagerFactoryProvider = volumeControlVerticalSliderManagerFactoryProvider;
    this.appRatingManagerProvider = appRatingManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.remoteControlManagerProvider = remoteControlManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.appearanceManagerProvider = appearanceManagerProvider;
  }

  /**
   * Each provider's get is called once per invocation, left to right in argument order. A provider
   * that throws therefore stops construction before later providers are asked and before the view
   * model constructor runs.
   */
  @Override
  public ClassicVolumeControlViewModel get() {
    // For example, if contextProvider.get() throws, the six providers before it (logger through
    // safety pop-up manager) have already been asked. The seven after it (slider manager factory
    // through appearance manager) never are.
    return newInstance(platformLoggerProvider.get(), programNameTranslationManagerProvider.get(), patientRatingServiceProvider.get(), insightsActivationNotificationRegistererProvider.get(), touchSoundsDialogManagerProvider.get(), safetyPopUpDialogManagerProvider.get(), contextProvider.get(), volumeControlVerticalSliderManagerFactoryProvider.get(), appRatingManagerProvider.get(), activityManagerProvider.get(), remoteControlManagerProvider.get(), analyticsLoggerProvider.get(), connectionServiceProvider.get(), appearanceManagerProvider.get());
  }

  /**
   * Factory method taking Dagger's own Provider type; it only forwards to the constructor and does
   * no checking of its arguments.
   */
  public static ClassicVolumeControlViewModel_Factory create(
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider,
      Provider<PatientRatingService> patientRatingServiceProvider,
      Provider<InsightsActivationNotificationRegisterer> insightsActivationNotificationRegistererProvider,
      Provider<TouchSoundsDialogManager> touchSoundsDialogManagerProvider,
      Provider<SafetyPopUpDialogManager> safetyPopUpDialogManagerProvider,
      Provider<Context> contextProvider,
      Provider<VolumeControlSliderManager.Factory> volumeControlVerticalSliderManagerFactoryProvider,
      Provider<AppRatingManager> appRatingManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<RemoteControlManager> remoteControlManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<AppearanceManager> appearanceManagerProvider) {
    return new ClassicVolumeControlViewModel_Factory(platformLoggerProvider, programNameTranslationManagerProvider, patientRatingServiceProvider, insightsActivationNotificationRegistererProvider, touchSoundsDialogManagerProvider, safetyPopUpDialogManagerProvider, contextProvider, volumeControlVerticalSliderManagerFactoryProvider, appRatingManagerProvider, activityManagerProvider, remoteControlManagerProvider, analyticsLoggerProvider, connectionServiceProvider, appearanceManagerProvider);
  }

  /**
   * Overload for javax.inject providers: each of the fourteen is adapted with
   * Providers.asDaggerProvider before construction, so the stored fields hold Dagger providers
   * whichever overload was used.
   */
  public static ClassicVolumeControlViewModel_Factory create(
      javax.inject.Provider<PlatformLogger> platformLoggerProvider,
      javax.inject.Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider,
      javax.inject.Provider<PatientRatingService> patientRatingServiceProvider,
      javax.inject.Provider<InsightsActivationNotificationRegisterer> insightsActivationNotificationRegistererProvider,
      javax.inject.Provider<TouchSoundsDialogManager> touchSoundsDialogManagerProvider,
      javax.inject.Provider<SafetyPopUpDialogManager> safetyPopUpDialogManagerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<VolumeControlSliderManager.Factory> volumeControlVerticalSliderManagerFactoryProvider,
      javax.inject.Provider<AppRatingManager> appRatingManagerProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<RemoteControlManager> remoteControlManagerProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<ConnectionService> connectionServiceProvider,
      javax.inject.Provider<AppearanceManager> appearanceManagerProvider) {
    return new ClassicVolumeControlViewModel_Factory(Providers.asDaggerProvider(platformLoggerProvider), Providers.asDaggerProvider(programNameTranslationManagerProvider), Providers.asDaggerProvider(patientRatingServiceProvider), Providers.asDaggerProvider(insightsActivationNotificationRegistererProvider), Providers.asDaggerProvider(touchSoundsDialogManagerProvider), Providers.asDaggerProvider(safetyPopUpDialogManagerProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(volumeControlVerticalSliderManagerFactoryProvider), Providers.asDaggerProvider(appRatingManagerProvider), Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(remoteControlManagerProvider), Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(connectionServiceProvider), Providers.asDaggerProvider(appearanceManagerProvider));
  }

  /**
   * Static, so it needs no factory instance: a caller holding ready dependencies can build a view
   * model directly. get delegates here, so both paths share one constructor call.
   */
  public static ClassicVolumeControlViewModel newInstance(PlatformLogger platformLogger,
      ProgramNameTranslationManager programNameTranslationManager,
      PatientRatingService patientRatingService,
      InsightsActivationNotificationRegisterer insightsActivationNotificationRegisterer,
      TouchSoundsDialogManager touchSoundsDialogManager,
      SafetyPopUpDialogManager safetyPopUpDialogManager, Context context,
      VolumeControlSliderManager.Factory volumeControlVerticalSliderManagerFactory,
      AppRatingManager appRatingManager, ActivityManager activityManager,
      RemoteControlManager remoteControlManager, AnalyticsLogger analyticsLogger,
      ConnectionService connectionService, AppearanceManager appearanceManager) {
    // Always constructs a new view model; no instance is reused across calls.
    return new ClassicVolumeControlViewModel(platformLogger, programNameTranslationManager, patientRatingService, insightsActivationNotificationRegisterer, touchSoundsDialogManager, safetyPopUpDialogManager, context, volumeControlVerticalSliderManagerFactory, appRatingManager, activityManager, remoteControlManager, analyticsLogger, connectionService, appearanceManager);
  }
}
