/*
 * Constructs PairingConnectingViewModel objects from five dependencies: the pairing workflow
 * manager, an activity manager, a translation manager, an analytics dispatcher and a platform
 * logger. The constructor keeps one provider per dependency, and get resolves all five in that
 * order and passes them through newInstance to the view model constructor, so every call yields a
 * new view model. Callers holding javax.inject providers use the create overload that wraps them;
 * others use the one that stores Dagger providers unchanged.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.analytics.AnalyticsDispatcher;
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PairingConnectingViewModel_Factory implements Factory<PairingConnectingViewModel> {
  /**
   * The five fields line up with the view model's constructor parameters in order. A new
   * dependency has to be added to the fields, the constructor, both create overloads, get and
   * newInstance together.
   */
  private final Provider<PairingWorkflowManager> pairingWorkflowManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  public PairingConnectingViewModel_Factory(
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<PlatformLogger> platformLoggerProvider) {
    this.pairingWorkflowManagerProvider = pairingWorkflowManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.platformLoggerProvider = platformLoggerProvider;
  }

  @Override
  public PairingConnectingViewModel get() {
    // Provider calls run left to right, so any provider side effects happen in that order. If one
    // throws, no view model is created and the remaining providers are not called.
    return newInstance(pairingWorkflowManagerProvider.get(), activityManagerProvider.get(), translationManagerProvider.get(), analyticsDispatcherProvider.get(), platformLoggerProvider.get());
  }

  public static PairingConnectingViewModel_Factory create(
      javax.inject.Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<TranslationManager> translationManagerProvider,
      javax.inject.Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider. The argument order must match
    // the constructor's, and because every parameter has a different type, a misordered argument
    // does not compile.
    return new PairingConnectingViewModel_Factory(Providers.asDaggerProvider(pairingWorkflowManagerProvider), Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(translationManagerProvider), Providers.asDaggerProvider(analyticsDispatcherProvider), Providers.asDaggerProvider(platformLoggerProvider));
  }

  public static PairingConnectingViewModel_Factory create(
      Provider<PairingWorkflowManager> pairingWorkflowManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<PlatformLogger> platformLoggerProvider) {
    return new PairingConnectingViewModel_Factory(pairingWorkflowManagerProvider, activityManagerProvider, translationManagerProvider, analyticsDispatcherProvider, platformLoggerProvider);
  }

  /**
   * Skips the providers for callers that already hold all five dependencies; nothing is checked
   * before the constructor runs.
   */
  public static PairingConnectingViewModel newInstance(
      PairingWorkflowManager pairingWorkflowManager, ActivityManager activityManager,
      TranslationManager translationManager, AnalyticsDispatcher analyticsDispatcher,
      PlatformLogger platformLogger) {
    return new PairingConnectingViewModel(pairingWorkflowManager, activityManager, translationManager, analyticsDispatcher, platformLogger);
  }
}
