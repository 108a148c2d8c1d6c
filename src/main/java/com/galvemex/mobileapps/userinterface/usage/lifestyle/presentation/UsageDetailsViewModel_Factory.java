/*
 * Builds a new UsageDetailsViewModel from one ConnectionService provider through Dagger's Factory
 * interface: get() resolves the provider on every call and hands the result to newInstance, so
 * each call yields a new view model.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle.presentation;

import com.galvemex.mobileapps.application.ConnectionService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UsageDetailsViewModel_Factory implements Factory<UsageDetailsViewModel> {
  private final Provider<ConnectionService> connectionServiceProvider;

  public UsageDetailsViewModel_Factory(Provider<ConnectionService> connectionServiceProvider) {
    this.connectionServiceProvider = connectionServiceProvider;
  }

  @Override
  public UsageDetailsViewModel get() {
    // Nothing is cached here; any sharing of the ConnectionService depends on what the provider
    // itself returns.
    return newInstance(connectionServiceProvider.get());
  }

  public static UsageDetailsViewModel_Factory create(
      javax.inject.Provider<ConnectionService> connectionServiceProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider so both create overloads
    // end in the same constructor.
    return new UsageDetailsViewModel_Factory(Providers.asDaggerProvider(connectionServiceProvider));
  }

  public static UsageDetailsViewModel_Factory create(
      Provider<ConnectionService> connectionServiceProvider) {
    return new UsageDetailsViewModel_Factory(connectionServiceProvider);
  }

  public static UsageDetailsViewModel newInstance(ConnectionService connectionService) {
    return new UsageDetailsViewModel(connectionService);
  }
}
