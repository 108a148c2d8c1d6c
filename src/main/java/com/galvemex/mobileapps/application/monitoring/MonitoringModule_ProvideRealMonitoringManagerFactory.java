/*
 * Dagger's factory for MonitoringModule.provideRealMonitoringManager, in generated form: the
 * monitoring manager over the real service manager only.
 */
package com.galvemex.mobileapps.application.monitoring;

import com.galvemex.mobileapps.application.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Silences javac's unchecked and raw-type warnings for the generic provider type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonitoringModule_ProvideRealMonitoringManagerFactory implements Factory<MonitoringManager> {
  // Supplies the service manager that the real monitoring manager is built over.
  private final Provider<ServiceManager<MonitoringProperties, MonitoringActions>> realServiceManagerProvider;

  public MonitoringModule_ProvideRealMonitoringManagerFactory(
      Provider<ServiceManager<MonitoringProperties, MonitoringActions>> realServiceManagerProvider) {
    // Stores the provider only, and the service manager is first requested in get.
    this.realServiceManagerProvider = realServiceManagerProvider;
  }

  @Override
  public MonitoringManager get() {
    // Asks the provider again on every call and builds the manager through the static method.
    return provideRealMonitoringManager(realServiceManagerProvider.get());
  }

  public static MonitoringModule_ProvideRealMonitoringManagerFactory create(
      Provider<ServiceManager<MonitoringProperties, MonitoringActions>> realServiceManagerProvider) {
    return new MonitoringModule_ProvideRealMonitoringManagerFactory(realServiceManagerProvider);
  }

  public static MonitoringManager provideRealMonitoringManager(
      ServiceManager<MonitoringProperties, MonitoringActions> realServiceManager) {
    // Delegates to the MonitoringModule singleton. The precondition throws if it returns null
    // instead of a manager.
    return Preconditions.checkNotNullFromProvides(MonitoringModule.INSTANCE.provideRealMonitoringManager(realServiceManager));
  }
}
