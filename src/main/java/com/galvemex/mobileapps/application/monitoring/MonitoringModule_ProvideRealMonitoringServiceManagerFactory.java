/*
 * Returns the real monitoring service manager built by the MonitoringModule singleton, which takes
 * no arguments. The factory has no fields, so one shared instance serves every caller.
 */
package com.galvemex.mobileapps.application.monitoring;

import com.galvemex.mobileapps.application.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonitoringModule_ProvideRealMonitoringServiceManagerFactory implements Factory<ServiceManager<MonitoringProperties, MonitoringActions>> {
  @Override
  public ServiceManager<MonitoringProperties, MonitoringActions> get() {
    return provideRealMonitoringServiceManager();
  }

  public static MonitoringModule_ProvideRealMonitoringServiceManagerFactory create() {
    // Hands out the single instance from InstanceHolder, which is initialized on its first use.
    return InstanceHolder.INSTANCE;
  }

  public static ServiceManager<MonitoringProperties, MonitoringActions> provideRealMonitoringServiceManager(
      ) {
    // checkNotNullFromProvides rejects a null manager from the module.
    return Preconditions.checkNotNullFromProvides(MonitoringModule.INSTANCE.provideRealMonitoringServiceManager());
  }

  private static final class InstanceHolder {
    static final MonitoringModule_ProvideRealMonitoringServiceManagerFactory INSTANCE = new MonitoringModule_ProvideRealMonitoringServiceManagerFactory();
  }
}
