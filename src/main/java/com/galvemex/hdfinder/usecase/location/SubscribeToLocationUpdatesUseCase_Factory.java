/*
 * Supplies SubscribeToLocationUpdatesUseCase instances, each holding a LocationTrackingRepository;
 * TrackLocationStateUseCase_Factory pulls these in alongside the matching unsubscribe use case.
 */
package com.galvemex.hdfinder.usecase.location;

import com.galvemex.hdfinder.repository.LocationTrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SubscribeToLocationUpdatesUseCase_Factory implements Factory<SubscribeToLocationUpdatesUseCase> {
  private final Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  public SubscribeToLocationUpdatesUseCase_Factory(
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider) {
    this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
  }

  @Override
  public SubscribeToLocationUpdatesUseCase get() {
    // A fresh use case per call; the subscribe and unsubscribe use cases share a repository only
    // if that binding hands out the same LocationTrackingRepository to both.
    return newInstance(locationTrackingRepositoryProvider.get());
  }

  /**
   * Adapts a javax.inject provider to the dagger Provider type before storing it.
   */
  public static SubscribeToLocationUpdatesUseCase_Factory create(
      javax.inject.Provider<LocationTrackingRepository> locationTrackingRepositoryProvider) {
    return new SubscribeToLocationUpdatesUseCase_Factory(Providers.asDaggerProvider(locationTrackingRepositoryProvider));
  }

  public static SubscribeToLocationUpdatesUseCase_Factory create(
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider) {
    return new SubscribeToLocationUpdatesUseCase_Factory(locationTrackingRepositoryProvider);
  }

  public static SubscribeToLocationUpdatesUseCase newInstance(
      LocationTrackingRepository locationTrackingRepository) {
    return new SubscribeToLocationUpdatesUseCase(locationTrackingRepository);
  }
}
