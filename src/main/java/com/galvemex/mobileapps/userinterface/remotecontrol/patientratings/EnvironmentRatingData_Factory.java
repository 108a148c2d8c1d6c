/*
 * Supplies EnvironmentRatingData objects to Dagger as a zero-argument Factory. The constructor
 * stores providers for MonitoringManager and PlatformLogger, and get resolves both and hands them
 * to newInstance, which calls the constructor. The two create overloads differ only in whether
 * javax.inject providers are first wrapped with Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings;

import com.galvemex.mobileapps.application.monitoring.MonitoringManager;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EnvironmentRatingData_Factory implements Factory<EnvironmentRatingData> {
  private final Provider<MonitoringManager> monitoringManagerProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  public EnvironmentRatingData_Factory(Provider<MonitoringManager> monitoringManagerProvider,
      Provider<PlatformLogger> platformLoggerProvider) {
    this.monitoringManagerProvider = monitoringManagerProvider;
    this.platformLoggerProvider = platformLoggerProvider;
  }

  /**
   * Resolves the monitoring manager before the platform logger. This method caches nothing, so
   * every call constructs a new EnvironmentRatingData.
   */
  @Override
  public EnvironmentRatingData get() {
    return newInstance(monitoringManagerProvider.get(), platformLoggerProvider.get());
  }

  public static EnvironmentRatingData_Factory create(
      javax.inject.Provider<MonitoringManager> monitoringManagerProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider) {
    return new EnvironmentRatingData_Factory(Providers.asDaggerProvider(monitoringManagerProvider), Providers.asDaggerProvider(platformLoggerProvider));
  }

  public static EnvironmentRatingData_Factory create(
      Provider<MonitoringManager> monitoringManagerProvider,
      Provider<PlatformLogger> platformLoggerProvider) {
    return new EnvironmentRatingData_Factory(monitoringManagerProvider, platformLoggerProvider);
  }

  /**
   * Lets callers build the object directly from dependencies they have already resolved.
   */
  public static EnvironmentRatingData newInstance(MonitoringManager monitoringManager,
      PlatformLogger platformLogger) {
    return new EnvironmentRatingData(monitoringManager, platformLogger);
  }
}
