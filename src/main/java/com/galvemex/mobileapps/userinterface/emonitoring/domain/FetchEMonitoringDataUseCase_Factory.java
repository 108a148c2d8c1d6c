/*
 * Builds FetchEMonitoringDataUseCase from a MonitoringManager. The manager is obtained from its
 * provider each time get() runs and passed straight to the constructor through newInstance.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.domain;

import com.galvemex.mobileapps.application.monitoring.MonitoringManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FetchEMonitoringDataUseCase_Factory implements Factory<FetchEMonitoringDataUseCase> {
  private final Provider<MonitoringManager> monitoringManagerProvider;

  public FetchEMonitoringDataUseCase_Factory(Provider<MonitoringManager> monitoringManagerProvider) {
    this.monitoringManagerProvider = monitoringManagerProvider;
  }

  @Override
  public FetchEMonitoringDataUseCase get() {
    // Produces a fresh use case per call; only the MonitoringManager it wraps may be shared,
    // depending on the bound provider.
    return newInstance(monitoringManagerProvider.get());
  }

  public static FetchEMonitoringDataUseCase_Factory create(
      javax.inject.Provider<MonitoringManager> monitoringManagerProvider) {
    return new FetchEMonitoringDataUseCase_Factory(Providers.asDaggerProvider(monitoringManagerProvider));
  }

  public static FetchEMonitoringDataUseCase_Factory create(
      Provider<MonitoringManager> monitoringManagerProvider) {
    return new FetchEMonitoringDataUseCase_Factory(monitoringManagerProvider);
  }

  /**
   * Does no null check, so a null MonitoringManager is handed to the constructor unchanged.
   */
  public static FetchEMonitoringDataUseCase newInstance(MonitoringManager monitoringManager) {
    return new FetchEMonitoringDataUseCase(monitoringManager);
  }
}
