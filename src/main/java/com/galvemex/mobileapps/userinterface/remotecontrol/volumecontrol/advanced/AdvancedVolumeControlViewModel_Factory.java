/*
 * Supplies AdvancedVolumeControlViewModel objects from fifteen dependencies. These range from
 * logging and analytics to dialog managers, rating services, a nested volume slider view model,
 * and the remote control and connection services. The constructor stores the fifteen providers,
 * and get pulls one value from each and hands them to newInstance, the only place the view model's
 * constructor is called. Two create overloads build the factory from Dagger's internal providers
 * or from javax.inject providers. Adding, removing or reordering a dependency means changing the
 * fields, the constructor, get, both create overloads and newInstance together, with the same
 * order in all of them.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced;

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
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper;
import com.galvemex.mobileapps.userinterface.remotecontrol.common.dialogmanager.SafetyPopUpDialogManager;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.TouchSoundsDialogManager;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.presentation.VolumeControlSliderViewModel;
import com.galvemex.mobileapps.userinterface.settings.appsettings.appearance.AppearanceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdvancedVolumeControlViewModel_Factory implements Factory<AdvancedVolumeControlViewModel> {
  /**
   * Holds the RemoteControlValueUpdateLogHelper source. newInstance calls this value logHelper and
   * passes it first to the view model.
   */
  private final Provider<RemoteControlValueUpdateLogHelper> logHelperProvider;

  /**
   * Like every field here it is final, so the dependency source cannot change after the factory is
   * built.
   */
  private final Provider<AppearanceManager> appearanceManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  /**
   * Which Context this yields is decided by whoever supplied the provider, not by this factory.
   */
  private final Provider<Context> contextProvider;

  /**
   * Feeds the parameter that newInstance names logger. It is distinct from analyticsLoggerProvider
   * further down.
   */
  private final Provider<PlatformLogger> platformLoggerProvider;

  private final Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider;

  private final Provider<SafetyPopUpDialogManager> safetyPopUpDialogManagerProvider;

  private final Provider<PatientRatingService> patientRatingServiceProvider;

  /**
   * TouchSoundsDialogManager_Factory implements Factory for this type, so it can fill this slot.
   * If it does, the dialog manager resolves its own Context and ActivityManager separately from
   * the ones given to this view model.
   */
  private final Provider<TouchSoundsDialogManager> touchSoundsDialogManagerProvider;

  private final Provider<InsightsActivationNotificationRegisterer> insightsActivationNotificationRegistererProvider;

  /**
   * Another view model is injected as a dependency. Each get call asks this provider again, so
   * whether the slider is shared depends on that provider.
   */
  private final Provider<VolumeControlSliderViewModel> volumeControlSliderViewModelProvider;

  private final Provider<AppRatingManager> appRatingManagerProvider;

  private final Provider<RemoteControlManager> remoteControlManagerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * This is the last provider in every list. A dependency appended after it must also be appended
   * at the end of get, both create overloads and newInstance.
   */
  private final Provider<ConnectionService> connectionServiceProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the fifteen
   * dependencies. They are only produced when get runs.
   */
  public AdvancedVolumeControlViewModel_Factory(
      Provider<RemoteControlValueUpdateLogHelper> logHelperProvider,
      Provider<AppearanceManager> appearanceManagerProvider,
      Provider<ActivityManager> activityManagerProvider, Provider<Context> contextProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider,
      Provider<SafetyPopUpDialogManager> safetyPopUpDialogManagerProvider,
      Provider<PatientRatingService> patientRatingServiceProvider,
      Provider<TouchSoundsDialogManager> touchSoundsDialogManagerProvider,
      Provider<InsightsActivationNotificationRegisterer> insightsActivationNotificationRegistererProvider,
      Provider<VolumeControlSliderViewModel> volumeControlSliderViewModelProvider,
      Provider<AppRatingManager> appRatingManagerProvider,
      Provider<RemoteControlManager> remoteControlManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    this.logHelperProvider = logHelperProvider;
    this.appearanceManagerProvider = appearanceManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.contextProvider = contextProvider;
    this.platformLoggerProvider = platformLoggerProvider;
    this.programNameTranslationManagerProvider = programNameTranslationManagerProvider;
    this.safetyPopUpDialogManagerProvider = safetyPopUpDialogManagerProvider;
    this.patientRatingServiceProvider = patientRatingServiceProvider;
    this.touchSoundsDialogManagerProvider = touchSoundsDialogManagerProvider;
    this.insightsActivationNotificationRegistererProvider = insightsActivationNotificationRegistererProvider;
    this.volumeControlSliderViewModelProvider = volumeControlSliderViewModelProvider;
    this.appRatingManagerProvider = appRatingManagerProvider;
    this.remoteControlManagerProvider = remoteControlManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
  }

  @Override
  public AdvancedVolumeControlViewModel get() {
    // Resolves all fifteen providers in parameter order on every call, so two calls give two view
    // models, each holding whatever the providers return at that moment. A provider that throws
    // stops the build before the constructor runs.
    return newInstance(logHelperProvider.get(), appearanceManagerProvider.get(), activityManagerProvider.get(), contextProvider.get(), platformLoggerProvider.get(), programNameTranslationManagerProvider.get(), safetyPopUpDialogManagerProvider.get(), patientRatingServiceProvider.get(), touchSoundsDialogManagerProvider.get(), insightsActivationNotificationRegistererProvider.get(), volumeControlSliderViewModelProvider.get(), appRatingManagerProvider.get(), remoteControlManagerProvider.get(), analyticsLoggerProvider.get(), connectionServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers. It differs from the one below only in parameter types, so
   * a caller holding a mix of both kinds must convert them before calling either one.
   */
  public static AdvancedVolumeControlViewModel_Factory create(
      javax.inject.Provider<RemoteControlValueUpdateLogHelper> logHelperProvider,
      javax.inject.Provider<AppearanceManager> appearanceManagerProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider,
      javax.inject.Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider,
      javax.inject.Provider<SafetyPopUpDialogManager> safetyPopUpDialogManagerProvider,
      javax.inject.Provider<PatientRatingService> patientRatingServiceProvider,
      javax.inject.Provider<TouchSoundsDialogManager> touchSoundsDialogManagerProvider,
      javax.inject.Provider<InsightsActivationNotificationRegisterer> insightsActivationNotificationRegistererProvider,
      javax.inject.Provider<VolumeControlSliderViewModel> volumeControlSliderViewModelProvider,
      javax.inject.Provider<AppRatingManager> appRatingManagerProvider,
      javax.inject.Provider<RemoteControlManager> remoteControlManagerProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<ConnectionService> connectionServiceProvider) {
    // Every javax.inject provider is wrapped with Providers.asDaggerProvider so the fields keep a
    // single Provider type. The wrapping order must mirror the parameter list, because the
    // constructor takes the providers by position.
    return new AdvancedVolumeControlViewModel_Factory(Providers.asDaggerProvider(logHelperProvider), Providers.asDaggerProvider(appearanceManagerProvider), Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(platformLoggerProvider), Providers.asDaggerProvider(programNameTranslationManagerProvider), Providers.asDaggerProvider(safetyPopUpDialogManagerProvider), Providers.asDaggerProvider(patientRatingServiceProvider), Providers.asDaggerProvider(touchSoundsDialogManagerProvider), Providers.asDaggerProvider(insightsActivationNotificationRegistererProvider), Providers.asDaggerProvider(volumeControlSliderViewModelProvider), Providers.asDaggerProvider(appRatingManagerProvider), Providers.asDaggerProvider(remoteControlManagerProvider), Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(connectionServiceProvider));
  }

  public static AdvancedVolumeControlViewModel_Factory create(
      Provider<RemoteControlValueUpdateLogHelper> logHelperProvider,
      Provider<AppearanceManager> appearanceManagerProvider,
      Provider<ActivityManager> activityManagerProvider, Provider<Context> contextProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider,
      Provider<SafetyPopUpDialogManager> safetyPopUpDialogManagerProvider,
      Provider<PatientRatingService> patientRatingServiceProvider,
      Provider<TouchSoundsDialogManager> touchSoundsDialogManagerProvider,
      Provider<InsightsActivationNotificationRegisterer> insightsActivationNotificationRegistererProvider,
      Provider<VolumeControlSliderViewModel> volumeControlSliderViewModelProvider,
      Provider<AppRatingManager> appRatingManagerProvider,
      Provider<RemoteControlManager> remoteControlManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    // Passes Dagger providers through unchanged, in the same order as the constructor.
    return new AdvancedVolumeControlViewModel_Factory(logHelperProvider, appearanceManagerProvider, activityManagerProvider, contextProvider, platformLoggerProvider, programNameTranslationManagerProvider, safetyPopUpDialogManagerProvider, patientRatingServiceProvider, touchSoundsDialogManagerProvider, insightsActivationNotificationRegistererProvider, volumeControlSliderViewModelProvider, appRatingManagerProvider, remoteControlManagerProvider, analyticsLoggerProvider, connectionServiceProvider);
  }

  /**
   * Public static entry that builds the view model from values that are already resolved, for
   * callers that hold the dependencies themselves rather than providers.
   */
  public static AdvancedVolumeControlViewModel newInstance(
      RemoteControlValueUpdateLogHelper logHelper, AppearanceManager appearanceManager,
      ActivityManager activityManager, Context context, PlatformLogger logger,
      ProgramNameTranslationManager programNameTranslationManager,
      SafetyPopUpDialogManager safetyPopUpDialogManager, PatientRatingService patientRatingService,
      TouchSoundsDialogManager touchSoundsDialogManager,
      InsightsActivationNotificationRegisterer insightsActivationNotificationRegisterer,
      VolumeControlSliderViewModel volumeControlSliderViewModel, AppRatingManager appRatingManager,
      RemoteControlManager remoteControlManager, AnalyticsLogger analyticsLogger,
      ConnectionService connectionService) {
    // Argument order follows the view model's constructor. Names here differ from the fields in
    // two places, logHelper and logger, so match by type when editing.
    return new AdvancedVolumeControlViewModel(logHelper, appearanceManager, activityManager, context, logger, programNameTranslationManager, safetyPopUpDialogManager, patientRatingService, touchSoundsDialogManager, insightsActivationNotificationRegisterer, volumeControlSliderViewModel, appRatingManager, remoteControlManager, analyticsLogger, connectionService);
  }
}
