/*
 * Builds ForegroundLocationTracker objects from an HDFinderManager, the location-tracking use case
 * and the finder's scope. Either create overload stores the providers once, adapting
 * javax.inject ones first. Each get call then asks them for their objects and passes them to
 * newInstance, so every call yields a new tracker.
 */
package com.galvemex.mobileapps.userinterface.hdfinder;

import com.galvemex.hdfinder.api.HDFinderManager;
import com.galvemex.hdfinder.usecase.location.TrackLocationStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import kotlinx.coroutines.CoroutineScope;

public final class ForegroundLocationTracker_Factory implements Factory<ForegroundLocationTracker> {
  private final Provider<HDFinderManager> hdFinderManagerProvider;

  private final Provider<TrackLocationStateUseCase> trackLocationStateUseCaseProvider;

  private final Provider<CoroutineScope> hdFinderScopeProvider;

  public ForegroundLocationTracker_Factory(
      Provider<HDFinderManager> hdFinderManagerProvider,
      Provider<TrackLocationStateUseCase> trackLocationStateUseCaseProvider,
      Provider<CoroutineScope> hdFinderScopeProvider) {
    this.hdFinderManagerProvider = hdFinderManagerProvider;
    this.trackLocationStateUseCaseProvider = trackLocationStateUseCaseProvider;
    this.hdFinderScopeProvider = hdFinderScopeProvider;
  }

  @Override
  public ForegroundLocationTracker get() {
    // Nothing is cached here: the manager provider is queried on every call, so whether trackers
    // share one manager depends only on how that provider is scoped.
    return newInstance(hdFinderManagerProvider.get(), trackLocationStateUseCaseProvider.get(), hdFinderScopeProvider.get());
  }

  public static ForegroundLocationTracker_Factory create(
      javax.inject.Provider<HDFinderManager> hdFinderManagerProvider,
      javax.inject.Provider<TrackLocationStateUseCase> trackLocationStateUseCaseProvider,
      javax.inject.Provider<CoroutineScope> hdFinderScopeProvider) {
    return new ForegroundLocationTracker_Factory(Providers.asDaggerProvider(hdFinderManagerProvider), Providers.asDaggerProvider(trackLocationStateUseCaseProvider), Providers.asDaggerProvider(hdFinderScopeProvider));
  }

  public static ForegroundLocationTracker_Factory create(
      Provider<HDFinderManager> hdFinderManagerProvider,
      Provider<TrackLocationStateUseCase> trackLocationStateUseCaseProvider,
      Provider<CoroutineScope> hdFinderScopeProvider) {
    return new ForegroundLocationTracker_Factory(hdFinderManagerProvider, trackLocationStateUseCaseProvider, hdFinderScopeProvider);
  }

  public static ForegroundLocationTracker newInstance(HDFinderManager hdFinderManager,
      TrackLocationStateUseCase trackLocationStateUseCase,
      CoroutineScope hdFinderScope) {
    return new ForegroundLocationTracker(hdFinderManager, trackLocationStateUseCase, hdFinderScope);
  }
}
