/*
 * Builds OptionalAppProgramPreviewViewModel objects from six injected services plus two values the
 * caller supplies: a DialogFragment and an int program. The six providers are stored once at
 * construction. Each get call then pulls a value from every provider and passes those, with the
 * caller's two arguments, to newInstance, which calls the view model constructor. Because the
 * fragment and program are only known at the call site, this class does not implement Dagger's
 * zero-argument Factory interface and offers a two-argument get instead.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.preview;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager;
import com.galvemex.mobileapps.userinterface.common.AppRatingManager;
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager;
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OptionalAppProgramPreviewViewModel_Factory {
  private final Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<RemoteControlManager> remoteControlManagerProvider;

  private final Provider<RemoteControlValueUpdateLogHelper> logHelperProvider;

  private final Provider<AppRatingManager> appRatingManagerProvider;

  public OptionalAppProgramPreviewViewModel_Factory(
      Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider,
      Provider<Context> contextProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<RemoteControlManager> remoteControlManagerProvider,
      Provider<RemoteControlValueUpdateLogHelper> logHelperProvider,
      Provider<AppRatingManager> appRatingManagerProvider) {
    this.programNameTranslationManagerProvider = programNameTranslationManagerProvider;
    this.contextProvider = contextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.remoteControlManagerProvider = remoteControlManagerProvider;
    this.logHelperProvider = logHelperProvider;
    this.appRatingManagerProvider = appRatingManagerProvider;
  }

  /**
   * Calls each provider's get in parameter order on every invocation, so whether two view models
   * share a service depends on how that provider is bound. The fragment and program are passed
   * through unchanged, and the argument order here must match newInstance exactly.
   */
  public OptionalAppProgramPreviewViewModel get(DialogFragment fragment, int program) {
    return newInstance(programNameTranslationManagerProvider.get(), contextProvider.get(), analyticsLoggerProvider.get(), remoteControlManagerProvider.get(), logHelperProvider.get(), appRatingManagerProvider.get(), fragment, program);
  }

  /**
   * Accepts the javax.inject form of each provider and wraps it with Providers.asDaggerProvider,
   * so the constructor only ever stores dagger.internal.Provider values.
   */
  public static OptionalAppProgramPreviewViewModel_Factory create(
      javax.inject.Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<RemoteControlManager> remoteControlManagerProvider,
      javax.inject.Provider<RemoteControlValueUpdateLogHelper> logHelperProvider,
      javax.inject.Provider<AppRatingManager> appRatingManagerProvider) {
    return new OptionalAppProgramPreviewViewModel_Factory(Providers.asDaggerProvider(programNameTranslationManagerProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(remoteControlManagerProvider), Providers.asDaggerProvider(logHelperProvider), Providers.asDaggerProvider(appRatingManagerProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider instances; they are stored as
   * given, without wrapping.
   */
  public static OptionalAppProgramPreviewViewModel_Factory create(
      Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider,
      Provider<Context> contextProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<RemoteControlManager> remoteControlManagerProvider,
      Provider<RemoteControlValueUpdateLogHelper> logHelperProvider,
      Provider<AppRatingManager> appRatingManagerProvider) {
    return new OptionalAppProgramPreviewViewModel_Factory(programNameTranslationManagerProvider, contextProvider, analyticsLoggerProvider, remoteControlManagerProvider, logHelperProvider, appRatingManagerProvider);
  }

  /**
   * Static path that bypasses the providers when every dependency is already resolved; it forwards
   * all eight arguments to the constructor in the order it receives them.
   */
  public static OptionalAppProgramPreviewViewModel newInstance(
      ProgramNameTranslationManager programNameTranslationManager, Context context,
      AnalyticsLogger analyticsLogger, RemoteControlManager remoteControlManager,
      RemoteControlValueUpdateLogHelper logHelper, AppRatingManager appRatingManager,
      DialogFragment fragment, int program) {
    return new OptionalAppProgramPreviewViewModel(programNameTranslationManager, context, analyticsLogger, remoteControlManager, logHelper, appRatingManager, fragment, program);
  }
}
