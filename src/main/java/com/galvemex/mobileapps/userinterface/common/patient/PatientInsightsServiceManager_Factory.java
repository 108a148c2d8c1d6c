/*
 * Supplies PatientInsightsServiceManager objects, each given a SwitchingWebService parameterized
 * over PatientInsightsService, the real service and the ratings store. The provider is typed on that full parameterized type, so a
 * SwitchingWebService for any other service type cannot satisfy it. The dependency is resolved
 * inside get(), and a fresh manager is constructed on every call.
 */
package com.galvemex.mobileapps.userinterface.common.patient;

import com.galvemex.mobileapps.application.services.SwitchingWebService;
import com.galvemex.mobileapps.patientinsights.RatingsStore;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PatientInsightsServiceManager_Factory implements Factory<PatientInsightsServiceManager> {
  private final Provider<SwitchingWebService<PatientInsightsService>> switchingInsightsServiceProvider;

  private final Provider<PatientInsightsService> realInsightsServiceProvider;

  private final Provider<RatingsStore> ratingsStoreProvider;

  public PatientInsightsServiceManager_Factory(
      Provider<SwitchingWebService<PatientInsightsService>> switchingInsightsServiceProvider,
      Provider<PatientInsightsService> realInsightsServiceProvider, Provider<RatingsStore> ratingsStoreProvider) {
    this.switchingInsightsServiceProvider = switchingInsightsServiceProvider;
    this.realInsightsServiceProvider = realInsightsServiceProvider;
    this.ratingsStoreProvider = ratingsStoreProvider;
  }

  @Override
  public PatientInsightsServiceManager get() {
    return newInstance(switchingInsightsServiceProvider.get(), realInsightsServiceProvider.get(), ratingsStoreProvider.get());
  }

  public static PatientInsightsServiceManager_Factory create(
      javax.inject.Provider<SwitchingWebService<PatientInsightsService>> switchingInsightsServiceProvider,
      javax.inject.Provider<PatientInsightsService> realInsightsServiceProvider,
      javax.inject.Provider<RatingsStore> ratingsStoreProvider) {
    return new PatientInsightsServiceManager_Factory(Providers.asDaggerProvider(switchingInsightsServiceProvider),
        Providers.asDaggerProvider(realInsightsServiceProvider), Providers.asDaggerProvider(ratingsStoreProvider));
  }

  public static PatientInsightsServiceManager_Factory create(
      Provider<SwitchingWebService<PatientInsightsService>> switchingInsightsServiceProvider,
      Provider<PatientInsightsService> realInsightsServiceProvider, Provider<RatingsStore> ratingsStoreProvider) {
    return new PatientInsightsServiceManager_Factory(switchingInsightsServiceProvider, realInsightsServiceProvider, ratingsStoreProvider);
  }

  public static PatientInsightsServiceManager newInstance(
      SwitchingWebService<PatientInsightsService> switchingInsightsService,
      PatientInsightsService realInsightsService, RatingsStore ratingsStore) {
    // The manager receives the switching service itself, not its provider. It therefore keeps the
    // instance that the provider returned at the moment the manager was built.
    return new PatientInsightsServiceManager(switchingInsightsService, realInsightsService, ratingsStore);
  }
}
