/*
 * Builds OptionalAppProgramListViewModel objects from five dependencies: a program name
 * translation manager, an activity manager, a connection service, an app rating manager and a
 * remote control manager. Both create overloads keep these as dagger.internal providers, wrapping
 * javax.inject ones with Providers.asDaggerProvider. get resolves them and forwards them to
 * newInstance, which calls the constructor. Code that already holds the dependency objects can
 * call newInstance directly.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms;

import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager;
import com.galvemex.mobileapps.userinterface.common.AppRatingManager;
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OptionalAppProgramListViewModel_Factory implements Factory<OptionalAppProgramListViewModel> {
  private final Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  private final Provider<AppRatingManager> appRatingManagerProvider;

  private final Provider<RemoteControlManager> remoteControlManagerProvider;

  /**
   * Stores the providers without resolving or null-checking them; any failure, including one from
   * a null provider, only appears when get runs.
   */
  public OptionalAppProgramListViewModel_Factory(
      Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<AppRatingManager> appRatingManagerProvider,
      Provider<RemoteControlManager> remoteControlManagerProvider) {
    this.programNameTranslationManagerProvider = programNameTranslationManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.appRatingManagerProvider = appRatingManagerProvider;
    this.remoteControlManagerProvider = remoteControlManagerProvider;
  }

  @Override
  public OptionalAppProgramListViewModel get() {
    // Arguments are evaluated left to right, so the translation manager provider is queried first
    // and the remote control manager provider last. If one throws, the rest are skipped and
    // nothing is built. Every call yields a new view model object.
    return newInstance(programNameTranslationManagerProvider.get(), activityManagerProvider.get(), connectionServiceProvider.get(), appRatingManagerProvider.get(), remoteControlManagerProvider.get());
  }

  public static OptionalAppProgramListViewModel_Factory create(
      javax.inject.Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<ConnectionService> connectionServiceProvider,
      javax.inject.Provider<AppRatingManager> appRatingManagerProvider,
      javax.inject.Provider<RemoteControlManager> remoteControlManagerProvider) {
    // Adapts each javax.inject provider so that callers holding only that type can still build the
    // factory.
    return new OptionalAppProgramListViewModel_Factory(Providers.asDaggerProvider(programNameTranslationManagerProvider), Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(connectionServiceProvider), Providers.asDaggerProvider(appRatingManagerProvider), Providers.asDaggerProvider(remoteControlManagerProvider));
  }

  public static OptionalAppProgramListViewModel_Factory create(
      Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<AppRatingManager> appRatingManagerProvider,
      Provider<RemoteControlManager> remoteControlManagerProvider) {
    return new OptionalAppProgramListViewModel_Factory(programNameTranslationManagerProvider, activityManagerProvider, connectionServiceProvider, appRatingManagerProvider, remoteControlManagerProvider);
  }

  public static OptionalAppProgramListViewModel newInstance(
      ProgramNameTranslationManager programNameTranslationManager,
      ActivityManager activityManager, ConnectionService connectionService,
      AppRatingManager appRatingManager, RemoteControlManager remoteControlManager) {
    // The argument order here and in get must follow the OptionalAppProgramListViewModel
    // constructor, so a change to that constructor needs both call sites updated.
    return new OptionalAppProgramListViewModel(programNameTranslationManager, activityManager, connectionService, appRatingManager, remoteControlManager);
  }
}
