/*
 * Exposes the demo monitoring service manager to Dagger. get() pulls a
 * DemoMonitoringServiceProvider from the injected Provider and forwards it to the static method.
 * That method calls the MonitoringModule singleton and rejects a null result. Callers that already
 * hold a demo provider can call the static method directly and skip the factory instance.
 */
package com.galvemex.mobileapps.application.monitoring;

import com.galvemex.mobileapps.application.demo.monitoring.DemoMonitoringServiceProvider;
import com.galvemex.mobileapps.application.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonitoringModule_ProvideDemoMonitoringServiceManagerFactory implements Factory<ServiceManager<MonitoringProperties, MonitoringActions>> {
  // Read on each get(), so the factory itself does not cache the demo provider or the resulting
  // manager.
  private final Provider<DemoMonitoringServiceProvider> demoMonitoringServiceProvider;

  public MonitoringModule_ProvideDemoMonitoringServiceManagerFactory(
      Provider<DemoMonitoringServiceProvider> demoMonitoringServiceProvider) {
    this.demoMonitoringServiceProvider = demoMonitoringServiceProvider;
  }

  @Override
  public ServiceManager<MonitoringProperties, MonitoringActions> get() {
    return provideDemoMonitoringServiceManager(demoMonitoringServiceProvider.get());
  }

  public static MonitoringModule_ProvideDemoMonitoringServiceManagerFactory create(
      Provider<DemoMonitoringServiceProvider> demoMonitoringServiceProvider) {
    return new MonitoringModule_ProvideDemoMonitoringServiceManagerFactory(demoMonitoringServiceProvider);
  }

  public static ServiceManager<MonitoringProperties, MonitoringActions> provideDemoMonitoringServiceManager(
      DemoMonitoringServiceProvider demoMonitoringServiceProvider) {
    // The null check makes a module bug surface here as an exception rather than later as a null
    // dereference.
    return Preconditions.checkNotNullFromProvides(MonitoringModule.INSTANCE.provideDemoMonitoringServiceManager(demoMonitoringServiceProvider));
  }
}
