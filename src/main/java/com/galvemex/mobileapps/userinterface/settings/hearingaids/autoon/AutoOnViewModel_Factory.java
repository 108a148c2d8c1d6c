/*
 * Builds AutoOnViewModel instances for the dependency graph. Each get call asks the activity
 * manager, configuration manager and connection service providers for a value, in that order. It
 * hands the three to newInstance, which passes them to the view model constructor in the same
 * order. The two create overloads produce the same factory; the one taking javax.inject providers
 * wraps each with Providers.asDaggerProvider first. newInstance can also be called directly to
 * build a view model from values already at hand.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon;

import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.configuration.ConfigurationManager;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AutoOnViewModel_Factory implements Factory<AutoOnViewModel> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  public AutoOnViewModel_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
  }

  @Override
  public AutoOnViewModel get() {
    // Nothing is cached here: every get call constructs a new view model, so any scoping has to be
    // applied by whatever wraps this factory.
    return newInstance(activityManagerProvider.get(), configurationManagerProvider.get(), connectionServiceProvider.get());
  }

  public static AutoOnViewModel_Factory create(
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<ConnectionService> connectionServiceProvider) {
    return new AutoOnViewModel_Factory(Providers.asDaggerProvider(activityManagerProvider),
        Providers.asDaggerProvider(configurationManagerProvider),
        Providers.asDaggerProvider(connectionServiceProvider));
  }

  public static AutoOnViewModel_Factory create(Provider<ActivityManager> activityManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    return new AutoOnViewModel_Factory(activityManagerProvider, configurationManagerProvider, connectionServiceProvider);
  }

  public static AutoOnViewModel newInstance(ActivityManager activityManager,
      ConfigurationManager configurationManager, ConnectionService connectionService) {
    return new AutoOnViewModel(activityManager, configurationManager, connectionService);
  }
}
