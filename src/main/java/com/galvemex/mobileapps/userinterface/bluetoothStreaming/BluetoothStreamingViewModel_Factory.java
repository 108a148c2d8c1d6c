/*
 * Creates BluetoothStreamingViewModel instances from four collaborators: a ConfigurationManager,
 * an AnalyticsLogger, the ActivityManager from the common utility package, and a
 * ConnectionService. The create overloads only store the providers, wrapping javax.inject ones.
 * get() then queries all four in declaration order and passes them to newInstance, which calls the
 * constructor. No instance is kept, so every get() builds a new view model and asks each provider
 * again.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.ConnectionService;
import com.galvemex.mobileapps.application.configuration.ConfigurationManager;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BluetoothStreamingViewModel_Factory implements Factory<BluetoothStreamingViewModel> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * This is the ActivityManager imported from the common utility package, not
   * android.app.ActivityManager.
   */
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  public BluetoothStreamingViewModel_Factory(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
  }

  @Override
  public BluetoothStreamingViewModel get() {
    // Arguments are evaluated left to right, so the configuration manager, analytics logger,
    // activity manager and connection service are requested in that order; if any provider throws,
    // the later ones are not asked and no view model is built.
    return newInstance(configurationManagerProvider.get(), analyticsLoggerProvider.get(), activityManagerProvider.get(), connectionServiceProvider.get());
  }

  public static BluetoothStreamingViewModel_Factory create(
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<ActivityManager> activityManagerProvider,
      javax.inject.Provider<ConnectionService> connectionServiceProvider) {
    return new BluetoothStreamingViewModel_Factory(Providers.asDaggerProvider(configurationManagerProvider), Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(activityManagerProvider), Providers.asDaggerProvider(connectionServiceProvider));
  }

  public static BluetoothStreamingViewModel_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    // Used when the providers are already dagger.internal.Provider instances; they are stored as
    // given, with no wrapping.
    return new BluetoothStreamingViewModel_Factory(configurationManagerProvider, analyticsLoggerProvider, activityManagerProvider, connectionServiceProvider);
  }

  public static BluetoothStreamingViewModel newInstance(
      ConfigurationManager configurationManager, AnalyticsLogger analyticsLogger,
      ActivityManager activityManager, ConnectionService connectionService) {
    return new BluetoothStreamingViewModel(configurationManager, analyticsLogger, activityManager, connectionService);
  }
}
