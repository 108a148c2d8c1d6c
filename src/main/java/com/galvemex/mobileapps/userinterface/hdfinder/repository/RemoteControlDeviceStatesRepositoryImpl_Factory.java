/*
 * Creates RemoteControlDeviceStatesRepositoryImpl objects from a configuration manager and a
 * CoroutineScope, each supplied by a provider the factory keeps. One of the create overloads
 * builds the factory. get() then reads the configuration manager first and the scope second and
 * passes them to newInstance, which runs the constructor.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.repository;

import com.galvemex.mobileapps.application.configuration.ConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class RemoteControlDeviceStatesRepositoryImpl_Factory implements Factory<RemoteControlDeviceStatesRepositoryImpl> {
  /**
   * Kept as a provider, so the manager is looked up at each get() call rather than when the
   * factory is built, and the factory can exist before the manager is available.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public RemoteControlDeviceStatesRepositoryImpl_Factory(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RemoteControlDeviceStatesRepositoryImpl get() {
    return newInstance(configurationManagerProvider.get(), coroutineScopeProvider.get());
  }

  public static RemoteControlDeviceStatesRepositoryImpl_Factory create(
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    return new RemoteControlDeviceStatesRepositoryImpl_Factory(Providers.asDaggerProvider(configurationManagerProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  public static RemoteControlDeviceStatesRepositoryImpl_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new RemoteControlDeviceStatesRepositoryImpl_Factory(configurationManagerProvider, coroutineScopeProvider);
  }

  /**
   * Direct construction path for a caller with both values already in hand.
   */
  public static RemoteControlDeviceStatesRepositoryImpl newInstance(
      ConfigurationManager configurationManager, CoroutineScope coroutineScope) {
    return new RemoteControlDeviceStatesRepositoryImpl(configurationManager, coroutineScope);
  }
}
