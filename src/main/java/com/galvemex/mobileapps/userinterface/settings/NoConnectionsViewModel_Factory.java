/*
 * Holds providers for the injected dependencies of a NoConnectionsViewModel and leaves one
 * constructor argument, placeholderFilter, to be supplied by the caller. get(placeholderFilter)
 * resolves the ActivityManager, ConnectionService and PlatformLogger providers and forwards them,
 * together with the caller's value, to newInstance. Its get takes an argument, so it does not
 * implement Dagger's Factory. NoConnectionsViewModel_Factory_Impl wraps it to expose the
 * NoConnectionsViewModel.Factory interface.
 */
package com.galvemex.mobileapps.userinterface.settings;

import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;

import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoConnectionsViewModel_Factory {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  public NoConnectionsViewModel_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<PlatformLogger> platformLoggerProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.platformLoggerProvider = platformLoggerProvider;
  }

  // placeholderFilter is passed through unchanged, and nothing here checks it for null. The three
  // providers are resolved again on every call.
  public NoConnectionsViewModel get(Integer placeholderFilter) {
    return newInstance(activityManagerProvider.get(), connectionServiceProvider.get(), platformLoggerProvider.get(), placeholderFilter);
  }

  public static NoConnectionsViewModel_Factory create(
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<ConnectionService> connectionServiceProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider) {
    return new NoConnectionsViewModel_Factory(Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(connectionServiceProvider), Providers.asDaggerProvider(platformLoggerProvider));
  }

  public static NoConnectionsViewModel_Factory create(Provider<ActivityManager> activityManagerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<PlatformLogger> platformLoggerProvider) {
    return new NoConnectionsViewModel_Factory(activityManagerProvider, connectionServiceProvider, platformLoggerProvider);
  }

  // The argument order must match the NoConnectionsViewModel constructor: activity manager,
  // connection service, logger, then the caller's placeholderFilter.
  public static NoConnectionsViewModel newInstance(ActivityManager activityManager,
      ConnectionService connectionService, PlatformLogger platformLogger, Integer placeholderFilter) {
    return new NoConnectionsViewModel(activityManager, connectionService, platformLogger, placeholderFilter);
  }
}
