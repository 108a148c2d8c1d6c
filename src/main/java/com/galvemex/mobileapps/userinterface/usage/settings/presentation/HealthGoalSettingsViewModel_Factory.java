/*
 * Builds HealthGoalSettingsViewModel instances that need a HealthSettingsRule known only at call
 * time, alongside four dependencies drawn from stored providers. Unlike the two view model
 * factories above, it does not implement Factory: get takes the rule as an argument, resolves each
 * provider, and passes everything to newInstance. The create overloads either adapt javax.inject
 * providers or pass Dagger ones through, and both end in the same constructor.
 */
package com.galvemex.mobileapps.userinterface.usage.settings.presentation;

import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.daoservice.activityminutes.ActivityMinutesPersistentService;
import com.galvemex.mobileapps.application.daoservice.steps.StepsPersistentService;
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProvider;
import com.galvemex.mobileapps.userinterface.usage.settings.data.HealthSettingsRule;

import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Has no Factory supertype because a parameterless get() could not supply the per-call
 * HealthSettingsRule.
 */
public final class HealthGoalSettingsViewModel_Factory {
  private final Provider<StepsPersistentService> stepsPersistentServiceProvider;

  /**
   * Holds a Provider of CoroutineScopeProvider, so get() calls it once to obtain the
   * CoroutineScopeProvider instance that the view model receives.
   */
  private final Provider<CoroutineScopeProvider> coroutineScopeProvider;

  private final Provider<ActivityMinutesPersistentService>
      activityMinutesPersistentServiceProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  public HealthGoalSettingsViewModel_Factory(
      Provider<StepsPersistentService> stepsPersistentServiceProvider,
      Provider<CoroutineScopeProvider> coroutineScopeProvider,
      Provider<ActivityMinutesPersistentService> activityMinutesPersistentServiceProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    this.stepsPersistentServiceProvider = stepsPersistentServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.activityMinutesPersistentServiceProvider = activityMinutesPersistentServiceProvider;
    this.connectionServiceProvider = connectionServiceProvider;
  }

  /**
   * Each call builds a new view model, and the rule is passed straight through as the last
   * constructor argument, so one factory instance can serve any number of rules.
   */
  public HealthGoalSettingsViewModel get(HealthSettingsRule healthSettingRule) {
    // Providers are resolved left to right before the constructor runs; a provider that throws
    // stops the build before the providers after it are called.
    return newInstance(stepsPersistentServiceProvider.get(), coroutineScopeProvider.get(), activityMinutesPersistentServiceProvider.get(), connectionServiceProvider.get(), healthSettingRule);
  }

  public static HealthGoalSettingsViewModel_Factory create(
      javax.inject.Provider<StepsPersistentService> stepsPersistentServiceProvider,
      javax.inject.Provider<CoroutineScopeProvider> coroutineScopeProvider,
      javax.inject.Provider<ActivityMinutesPersistentService>
          activityMinutesPersistentServiceProvider,
      javax.inject.Provider<ConnectionService> connectionServiceProvider) {
    return new HealthGoalSettingsViewModel_Factory(Providers.asDaggerProvider(stepsPersistentServiceProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(activityMinutesPersistentServiceProvider), Providers.asDaggerProvider(connectionServiceProvider));
  }

  public static HealthGoalSettingsViewModel_Factory create(
      Provider<StepsPersistentService> stepsPersistentServiceProvider,
      Provider<CoroutineScopeProvider> coroutineScopeProvider,
      Provider<ActivityMinutesPersistentService> activityMinutesPersistentServiceProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    return new HealthGoalSettingsViewModel_Factory(stepsPersistentServiceProvider, coroutineScopeProvider, activityMinutesPersistentServiceProvider, connectionServiceProvider);
  }

  public static HealthGoalSettingsViewModel newInstance(
      StepsPersistentService stepsPersistentService, CoroutineScopeProvider coroutineScopeProvider,
      ActivityMinutesPersistentService activityMinutesPersistentService,
      ConnectionService connectionService, HealthSettingsRule healthSettingRule) {
    // Argument order mirrors the parameters of newInstance; a null healthSettingRule is not
    // checked here and goes to the constructor unchanged.
    return new HealthGoalSettingsViewModel(stepsPersistentService, coroutineScopeProvider, activityMinutesPersistentService, connectionService, healthSettingRule);
  }
}
