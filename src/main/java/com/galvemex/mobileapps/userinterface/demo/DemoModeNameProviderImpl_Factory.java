/*
 * Supplies DemoModeNameProviderImpl objects by resolving an EmulationDatasetService from the
 * stored provider and passing it to the constructor through newInstance. Both create overloads end
 * in the same constructor; the javax.inject form is first adapted with Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.demo;

import com.galvemex.mobileapps.userinterface.EmulationDatasetService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DemoModeNameProviderImpl_Factory implements Factory<DemoModeNameProviderImpl> {
  private final Provider<EmulationDatasetService> emulationDatasetServiceProvider;

  public DemoModeNameProviderImpl_Factory(
      Provider<EmulationDatasetService> emulationDatasetServiceProvider) {
    this.emulationDatasetServiceProvider = emulationDatasetServiceProvider;
  }

  @Override
  public DemoModeNameProviderImpl get() {
    // The service is looked up on every call, and a new DemoModeNameProviderImpl is built each
    // time.
    return newInstance(emulationDatasetServiceProvider.get());
  }

  public static DemoModeNameProviderImpl_Factory create(
      javax.inject.Provider<EmulationDatasetService> emulationDatasetServiceProvider) {
    return new DemoModeNameProviderImpl_Factory(Providers.asDaggerProvider(emulationDatasetServiceProvider));
  }

  public static DemoModeNameProviderImpl_Factory create(
      Provider<EmulationDatasetService> emulationDatasetServiceProvider) {
    return new DemoModeNameProviderImpl_Factory(emulationDatasetServiceProvider);
  }

  /**
   * Static, so a caller that already holds the service can build the object without any provider.
   */
  public static DemoModeNameProviderImpl newInstance(
      EmulationDatasetService emulationDatasetService) {
    return new DemoModeNameProviderImpl(emulationDatasetService);
  }
}
