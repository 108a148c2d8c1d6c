/*
 * Builds AdvancedSettingsViewModel objects from five dependencies held in Dagger providers plus a
 * DialogFragment that is only known at the call site. The factory is made by one of the create
 * overloads, which keep the providers. Each call to get asks every provider for a value and passes
 * them, with the supplied dialog fragment, to newInstance, which runs the view model constructor.
 * It does not implement Dagger's Factory, because its get takes an argument and Factory's get
 * takes none.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager;
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager;
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdvancedSettingsViewModel_Factory {
  /**
   * One of five providers read on every get call. None is checked when stored, so a null provider
   * fails only when get is first called.
   */
  private final Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RemoteControlManager> remoteControlManagerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<RemoteControlValueUpdateLogHelper> logHelperProvider;

  public AdvancedSettingsViewModel_Factory(
      Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider,
      Provider<Context> contextProvider,
      Provider<RemoteControlManager> remoteControlManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<RemoteControlValueUpdateLogHelper> logHelperProvider) {
    this.programNameTranslationManagerProvider = programNameTranslationManagerProvider;
    this.contextProvider = contextProvider;
    this.remoteControlManagerProvider = remoteControlManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.logHelperProvider = logHelperProvider;
  }

  /**
   * Returns a new view model on every call. The five provider values are read anew each time, so
   * whether view models share them depends on how those providers were bound. The dialogFragment
   * is passed on exactly as given, null included.
   */
  public AdvancedSettingsViewModel get(DialogFragment dialogFragment) {
    return newInstance(programNameTranslationManagerProvider.get(), contextProvider.get(), remoteControlManagerProvider.get(), analyticsLoggerProvider.get(), logHelperProvider.get(), dialogFragment);
  }

  /**
   * Wraps every javax.inject provider with Providers.asDaggerProvider, then builds the factory
   * just as the Dagger-provider overload below does.
   */
  public static AdvancedSettingsViewModel_Factory create(
      javax.inject.Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<RemoteControlManager> remoteControlManagerProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<RemoteControlValueUpdateLogHelper> logHelperProvider) {
    return new AdvancedSettingsViewModel_Factory(Providers.asDaggerProvider(programNameTranslationManagerProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(remoteControlManagerProvider), Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(logHelperProvider));
  }

  public static AdvancedSettingsViewModel_Factory create(
      Provider<ProgramNameTranslationManager> programNameTranslationManagerProvider,
      Provider<Context> contextProvider,
      Provider<RemoteControlManager> remoteControlManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<RemoteControlValueUpdateLogHelper> logHelperProvider) {
    return new AdvancedSettingsViewModel_Factory(programNameTranslationManagerProvider, contextProvider, remoteControlManagerProvider, analyticsLoggerProvider, logHelperProvider);
  }

  /**
   * The arguments follow the AdvancedSettingsViewModel constructor order, with the dialog fragment
   * last. A caller that already holds all six values can build a view model without a factory
   * instance.
   */
  public static AdvancedSettingsViewModel newInstance(
      ProgramNameTranslationManager programNameTranslationManager, Context context,
      RemoteControlManager remoteControlManager, AnalyticsLogger analyticsLogger,
      RemoteControlValueUpdateLogHelper logHelper, DialogFragment dialogFragment) {
    return new AdvancedSettingsViewModel(programNameTranslationManager, context, remoteControlManager, analyticsLogger, logHelper, dialogFragment);
  }
}
