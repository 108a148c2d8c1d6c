/*
 * Supplies MonitoringAnalyticsRepository objects to Dagger from a single MonitoringManager
 * provider. get() fetches the manager and passes it to newInstance, which constructs a new
 * repository on every call.
 */
package com.galvemex.mobileapps.userinterface.analytics;

import com.galvemex.mobileapps.application.monitoring.MonitoringManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MonitoringAnalyticsRepository_Factory implements Factory<MonitoringAnalyticsRepository> {
  private final Provider<MonitoringManager> monitoringManagerProvider;

  public MonitoringAnalyticsRepository_Factory(
      Provider<MonitoringManager> monitoringManagerProvider) {
    this.monitoringManagerProvider = monitoringManagerProvider;
  }

  @Override
  public MonitoringAnalyticsRepository get() {
    // One provider call per repository. Any exception it throws reaches the caller before a
    // repository exists.
    return newInstance(monitoringManagerProvider.get());
  }

  public static MonitoringAnalyticsRepository_Factory create(
      javax.inject.Provider<MonitoringManager> monitoringManagerProvider) {
    // Adapts a javax.inject provider to the Dagger provider type the field holds.
    return new MonitoringAnalyticsRepository_Factory(Providers.asDaggerProvider(monitoringManagerProvider));
  }

  public static MonitoringAnalyticsRepository_Factory create(
      Provider<MonitoringManager> monitoringManagerProvider) {
    return new MonitoringAnalyticsRepository_Factory(monitoringManagerProvider);
  }

  /**
   * Builds a repository directly from a manager the caller already has.
   */
  public static MonitoringAnalyticsRepository newInstance(MonitoringManager monitoringManager) {
    return new MonitoringAnalyticsRepository(monitoringManager);
  }
}
