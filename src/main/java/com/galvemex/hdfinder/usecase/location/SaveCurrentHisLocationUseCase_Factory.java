/*
 * Supplies SaveCurrentHisLocationUseCase instances, each combining HiLocationInfoRepository,
 * LocationTrackingRepository and a coroutine dispatcher. The three providers are kept as fields
 * and resolved together only when get() runs. The two create overloads differ just in whether the
 * incoming javax.inject providers must first be adapted to the dagger Provider type.
 */
package com.galvemex.hdfinder.usecase.location;

import com.galvemex.hdfinder.repository.HiLocationInfoRepository;
import com.galvemex.hdfinder.repository.LocationTrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SaveCurrentHisLocationUseCase_Factory implements Factory<SaveCurrentHisLocationUseCase> {
  private final Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider;

  private final Provider<LocationTrackingRepository> locationTrackingRepositoryProvider;

  /**
   * The dispatcher is injected rather than fixed, so which dispatcher the use case receives is
   * decided by the binding, not by this factory.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SaveCurrentHisLocationUseCase_Factory(
      Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider,
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.hiLocationInfoRepositoryProvider = hiLocationInfoRepositoryProvider;
    this.locationTrackingRepositoryProvider = locationTrackingRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveCurrentHisLocationUseCase get() {
    // Java evaluates these get() calls left to right, so the repositories are resolved before the
    // dispatcher; the argument order must match newInstance's parameters.
    return newInstance(hiLocationInfoRepositoryProvider.get(), locationTrackingRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Each provider is adapted separately with Providers.asDaggerProvider, so all three fields hold
   * the same dagger Provider type whichever overload was used.
   */
  public static SaveCurrentHisLocationUseCase_Factory create(
      javax.inject.Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider,
      javax.inject.Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SaveCurrentHisLocationUseCase_Factory(Providers.asDaggerProvider(hiLocationInfoRepositoryProvider), Providers.asDaggerProvider(locationTrackingRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static SaveCurrentHisLocationUseCase_Factory create(
      Provider<HiLocationInfoRepository> hiLocationInfoRepositoryProvider,
      Provider<LocationTrackingRepository> locationTrackingRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SaveCurrentHisLocationUseCase_Factory(hiLocationInfoRepositoryProvider, locationTrackingRepositoryProvider, dispatcherProvider);
  }

  public static SaveCurrentHisLocationUseCase newInstance(
      HiLocationInfoRepository hiLocationInfoRepository,
      LocationTrackingRepository locationTrackingRepository, CoroutineDispatcher dispatcher) {
    return new SaveCurrentHisLocationUseCase(hiLocationInfoRepository, locationTrackingRepository, dispatcher);
  }
}
