/*
 * Supplies UnsubscribeFromLocationUpdatesUseCase instances on a LocationTrackingRepository,
 * mirroring SubscribeToLocationUpdatesUseCase_Factory; TrackLocationStateUseCase_Factory injects
 * both.
 */
package com.galvemex.hdfinder.usecase.location;

import com.galvemex.hdfinder.repository.LocationTrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnsubscribeFromLocationUpdatesUseCase_Factory implements Factory<UnsubscribeFromLocationUpdatesUseCase> {
  private final Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  public UnsubscribeFromLocationUpdatesUseCase_Factory(
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider) {
    this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
  }

  @Override
  public UnsubscribeFromLocationUpdatesUseCase get() {
    // The repository is resolved anew per call and passed straight into a new use case; nothing is
    // cached here.
    return newInstance(locationTrackingRepositoryProvider.get());
  }

  /**
   * Wraps the javax.inject provider; callers already holding a dagger Provider reach the overload
   * below, which Java picks as the more specific match.
   */
  public static UnsubscribeFromLocationUpdatesUseCase_Factory create(
      javax.inject.Provider<LocationTrackingRepository> locationTrackingRepositoryProvider) {
    return new UnsubscribeFromLocationUpdatesUseCase_Factory(Providers.asDaggerProvider(locationTrackingRepositoryProvider));
  }

  public static UnsubscribeFromLocationUpdatesUseCase_Factory create(
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider) {
    return new UnsubscribeFromLocationUpdatesUseCase_Factory(locationTrackingRepositoryProvider);
  }

  /**
   * Static path for building the use case from a repository already in hand, without any provider.
   */
  public static UnsubscribeFromLocationUpdatesUseCase newInstance(
      LocationTrackingRepository locationTrackingRepository) {
    return new UnsubscribeFromLocationUpdatesUseCase(locationTrackingRepository);
  }
}
