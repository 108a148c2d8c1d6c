/*
 * Builds ForegroundHealthSyncTrigger for Dagger from four providers: application state, pairing
 * service, configuration manager and health manager wrapper. The constructor only stores the
 * providers. get resolves all four and passes them to newInstance, which calls the
 * ForegroundHealthSyncTrigger constructor. The create overloads accept either javax.inject or
 * Dagger providers, and the former are wrapped with Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface;

import com.galvemex.mobileapps.application.configuration.ConfigurationManager;
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper;
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForegroundHealthSyncTrigger_Factory implements Factory<ForegroundHealthSyncTrigger> {
  private final Provider<ApplicationStateProvider> applicationStateProvider;

  private final Provider<PairingService> pairingServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<HealthManagerWrapper> healthManagerWrapperProvider;

  // Stores the providers without calling them, so no dependency is created when the factory is
  // built.
  public ForegroundHealthSyncTrigger_Factory(
      Provider<ApplicationStateProvider> applicationStateProvider,
      Provider<PairingService> pairingServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<HealthManagerWrapper> healthManagerWrapperProvider) {
    this.applicationStateProvider = applicationStateProvider;
    this.pairingServiceProvider = pairingServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.healthManagerWrapperProvider = healthManagerWrapperProvider;
  }

  @Override
  public ForegroundHealthSyncTrigger get() {
    // Builds a new ForegroundHealthSyncTrigger on every call. The providers are resolved left to
    // right in constructor order, and any sharing of the instance comes from how the component
    // scopes the binding.
    return newInstance(applicationStateProvider.get(), pairingServiceProvider.get(), configurationManagerProvider.get(), healthManagerWrapperProvider.get());
  }

  public static ForegroundHealthSyncTrigger_Factory create(
      javax.inject.Provider<ApplicationStateProvider> applicationStateProvider,
      javax.inject.Provider<PairingService> pairingServiceProvider,
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<HealthManagerWrapper> healthManagerWrapperProvider) {
    // Each javax.inject provider is wrapped separately, keeping its position aligned with the
    // constructor parameters.
    return new ForegroundHealthSyncTrigger_Factory(Providers.asDaggerProvider(applicationStateProvider), Providers.asDaggerProvider(pairingServiceProvider), Providers.asDaggerProvider(configurationManagerProvider), Providers.asDaggerProvider(healthManagerWrapperProvider));
  }

  public static ForegroundHealthSyncTrigger_Factory create(
      Provider<ApplicationStateProvider> applicationStateProvider,
      Provider<PairingService> pairingServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<HealthManagerWrapper> healthManagerWrapperProvider) {
    // Dagger providers need no wrapping and are forwarded unchanged.
    return new ForegroundHealthSyncTrigger_Factory(applicationStateProvider, pairingServiceProvider, configurationManagerProvider, healthManagerWrapperProvider);
  }

  // The applicationState parameter receives what applicationStateProvider supplies. The parameter
  // order must match the ForegroundHealthSyncTrigger constructor.
  public static ForegroundHealthSyncTrigger newInstance(ApplicationStateProvider applicationState,
      PairingService pairingService, ConfigurationManager configurationManager,
      HealthManagerWrapper healthManagerWrapper) {
    return new ForegroundHealthSyncTrigger(applicationState, pairingService, configurationManager, healthManagerWrapper);
  }
}
