/*
 * Supplies GetDeviceCurrentLocationUseCase instances built around a LocationTrackingRepository,
 * and serves as a dependency source for SaveLocationForConnectedHisUseCase_Factory.
 */
package com.galvemex.hdfinder.usecase.location;

import com.galvemex.hdfinder.repository.LocationTrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetDeviceCurrentLocationUseCase_Factory implements Factory<GetDeviceCurrentLocationUseCase> {
  private final Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  public GetDeviceCurrentLocationUseCase_Factory(
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider) {
    this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
  }

  @Override
  public GetDeviceCurrentLocationUseCase get() {
    // Resolves the repository on every call and builds a fresh use case each time; whether the
    // repository is shared depends on how the provider is bound, not on this factory.
    return newInstance(locationTrackingRepositoryProvider.get());
  }

  /**
   * Wraps a plain javax.inject provider with Providers.asDaggerProvider so the field always holds
   * the dagger Provider type; the overload below stores one unchanged.
   */
  public static GetDeviceCurrentLocationUseCase_Factory create(
      javax.inject.Provider<LocationTrackingRepository> locationTrackingRepositoryProvider) {
    return new GetDeviceCurrentLocationUseCase_Factory(Providers.asDaggerProvider(locationTrackingRepositoryProvider));
  }

  public static GetDeviceCurrentLocationUseCase_Factory create(
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider) {
    return new GetDeviceCurrentLocationUseCase_Factory(locationTrackingRepositoryProvider);
  }

  public static GetDeviceCurrentLocationUseCase newInstance(
      LocationTrackingRepository locationTrackingRepository) {
    return new GetDeviceCurrentLocationUseCase(locationTrackingRepository);
  }
}
