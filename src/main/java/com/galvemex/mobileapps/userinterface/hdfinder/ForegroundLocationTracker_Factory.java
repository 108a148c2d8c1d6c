/*
 * Builds ForegroundLocationTracker objects from a single HDFinderManager dependency. Either create
 * overload stores the provider once, adapting a javax.inject one first. Each get call then asks
 * that provider for a manager and passes it to newInstance, so every call yields a new tracker.
 */
package com.galvemex.mobileapps.userinterface.hdfinder;

import com.galvemex.hdfinder.api.HDFinderManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ForegroundLocationTracker_Factory implements Factory<ForegroundLocationTracker> {
  private final Provider<HDFinderManager> hdFinderManagerProvider;

  public ForegroundLocationTracker_Factory(
      Provider<HDFinderManager> hdFinderManagerProvider) {
    this.hdFinderManagerProvider = hdFinderManagerProvider;
  }

  @Override
  public ForegroundLocationTracker get() {
    // Nothing is cached here: the manager provider is queried on every call, so whether trackers
    // share one manager depends only on how that provider is scoped.
    return newInstance(hdFinderManagerProvider.get());
  }

  public static ForegroundLocationTracker_Factory create(
      javax.inject.Provider<HDFinderManager> hdFinderManagerProvider) {
    return new ForegroundLocationTracker_Factory(Providers.asDaggerProvider(hdFinderManagerProvider));
  }

  public static ForegroundLocationTracker_Factory create(
      Provider<HDFinderManager> hdFinderManagerProvider) {
    return new ForegroundLocationTracker_Factory(hdFinderManagerProvider);
  }

  public static ForegroundLocationTracker newInstance(HDFinderManager hdFinderManager) {
    return new ForegroundLocationTracker(hdFinderManager);
  }
}
