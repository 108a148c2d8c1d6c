/*
 * Supplies UsageViewModel instances through Dagger's Factory interface, holding one provider for
 * each of the ten dependencies the view model's constructor takes. get() pulls a value from every
 * provider, in constructor order, and passes them to newInstance, which calls the constructor
 * directly. The two static create overloads differ only in provider type: javax.inject providers
 * are adapted with Providers.asDaggerProvider before reaching the same constructor. Beyond the
 * stored providers no state is kept between calls, so each get() yields a new view model.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle.presentation;

import android.content.Context;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.configuration.ConfigurationManager;
import com.galvemex.mobileapps.application.daoservice.activityminutes.ActivityMinutesPersistentService;
import com.galvemex.mobileapps.application.daoservice.steps.StepsPersistentService;
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper;
import com.galvemex.mobileapps.application.monitoring.MonitoringManager;
import com.galvemex.mobileapps.application.pairing.PairingManager;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UsageViewModel_Factory implements Factory<UsageViewModel> {
  /**
   * Supplies the Context that newInstance receives as applicationContext; this factory does not
   * check which kind of Context arrives.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MonitoringManager> monitoringManagerProvider;

  private final Provider<HealthManagerWrapper> healthManagerWrapperProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<StepsPersistentService> stepsPersistentServiceProvider;

  private final Provider<ActivityMinutesPersistentService>
      activityMinutesPersistentServiceProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs; the
   * parameter order here matches the field order and the argument order in get().
   */
  public UsageViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<MonitoringManager> monitoringManagerProvider,
      Provider<HealthManagerWrapper> healthManagerWrapperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<StepsPersistentService> stepsPersistentServiceProvider,
      Provider<ActivityMinutesPersistentService> activityMinutesPersistentServiceProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<PairingManager> pairingManagerProvider) {
    this.contextProvider = contextProvider;
    this.monitoringManagerProvider = monitoringManagerProvider;
    this.healthManagerWrapperProvider = healthManagerWrapperProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.stepsPersistentServiceProvider = stepsPersistentServiceProvider;
    this.activityMinutesPersistentServiceProvider = activityMinutesPersistentServiceProvider;
    this.platformLoggerProvider = platformLoggerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public UsageViewModel get() {
    // Each provider's get() is called once per view model, left to right in the constructor's
    // parameter order; if any provider throws, the providers after it are not called and no view
    // model is built.
    return newInstance(contextProvider.get(), monitoringManagerProvider.get(), healthManagerWrapperProvider.get(), configurationManagerProvider.get(), stepsPersistentServiceProvider.get(), activityMinutesPersistentServiceProvider.get(), platformLoggerProvider.get(), analyticsLoggerProvider.get(), connectionServiceProvider.get(), pairingManagerProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers; it must list the same ten dependencies in
   * the same order as the Dagger-provider overload below.
   */
  public static UsageViewModel_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MonitoringManager> monitoringManagerProvider,
      javax.inject.Provider<HealthManagerWrapper> healthManagerWrapperProvider,
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<StepsPersistentService> stepsPersistentServiceProvider,
      javax.inject.Provider<ActivityMinutesPersistentService>
          activityMinutesPersistentServiceProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<ConnectionService> connectionServiceProvider,
      javax.inject.Provider<PairingManager> pairingManagerProvider) {
    // Each javax.inject provider is adapted on its own with Providers.asDaggerProvider, and the
    // adapted providers are passed by position, so this argument order must follow the
    // constructor's parameter list.
    return new UsageViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(monitoringManagerProvider), Providers.asDaggerProvider(healthManagerWrapperProvider), Providers.asDaggerProvider(configurationManagerProvider), Providers.asDaggerProvider(stepsPersistentServiceProvider), Providers.asDaggerProvider(activityMinutesPersistentServiceProvider), Providers.asDaggerProvider(platformLoggerProvider), Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(connectionServiceProvider), Providers.asDaggerProvider(pairingManagerProvider));
  }

  public static UsageViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<MonitoringManager> monitoringManagerProvider,
      Provider<HealthManagerWrapper> healthManagerWrapperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<StepsPersistentService> stepsPersistentServiceProvider,
      Provider<ActivityMinutesPersistentService> activityMinutesPersistentServiceProvider,
      Provider<PlatformLogger> platformLoggerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<PairingManager> pairingManagerProvider) {
    // Takes Dagger's own provider type and needs no adaptation, so the arguments are forwarded
    // unchanged.
    return new UsageViewModel_Factory(contextProvider, monitoringManagerProvider, healthManagerWrapperProvider, configurationManagerProvider, stepsPersistentServiceProvider, activityMinutesPersistentServiceProvider, platformLoggerProvider, analyticsLoggerProvider, connectionServiceProvider, pairingManagerProvider);
  }

  public static UsageViewModel newInstance(Context applicationContext,
      MonitoringManager monitoringManager, HealthManagerWrapper healthManagerWrapper,
      ConfigurationManager configurationManager,
      StepsPersistentService stepsPersistentService,
      ActivityMinutesPersistentService activityMinutesPersistentService,
      PlatformLogger platformLogger, AnalyticsLogger analyticsLogger,
      ConnectionService connectionService, PairingManager pairingManager) {
    // Static, so a caller that already holds the ten instances can build a view model without any
    // providers; it adds no checks, and null arguments reach the UsageViewModel constructor as
    // they are.
    return new UsageViewModel(applicationContext, monitoringManager, healthManagerWrapper, configurationManager, stepsPersistentService, activityMinutesPersistentService, platformLogger, analyticsLogger, connectionService, pairingManager);
  }
}
