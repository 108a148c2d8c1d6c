/*
 * Supplies WideBandViewModel instances. get fetches a configuration manager and a connection
 * service from the stored providers and passes them to newInstance, which forwards them unchanged
 * to the view model constructor. The create overloads build the same factory from either provider
 * type, wrapping javax.inject providers with Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband;

import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.configuration.ConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WideBandViewModel_Factory implements Factory<WideBandViewModel> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  public WideBandViewModel_Factory(Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
  }

  @Override
  public WideBandViewModel get() {
    // Builds a new view model on every call. The providers are asked in argument order:
    // configuration manager first, then connection service.
    return newInstance(configurationManagerProvider.get(), connectionServiceProvider.get());
  }

  public static WideBandViewModel_Factory create(
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<ConnectionService> connectionServiceProvider) {
    return new WideBandViewModel_Factory(Providers.asDaggerProvider(configurationManagerProvider),
        Providers.asDaggerProvider(connectionServiceProvider));
  }

  public static WideBandViewModel_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    return new WideBandViewModel_Factory(configurationManagerProvider, connectionServiceProvider);
  }

  /**
   * Static, so a view model can be built from existing values without any providers.
   */
  public static WideBandViewModel newInstance(ConfigurationManager configurationManager,
      ConnectionService connectionService) {
    return new WideBandViewModel(configurationManager, connectionService);
  }
}
