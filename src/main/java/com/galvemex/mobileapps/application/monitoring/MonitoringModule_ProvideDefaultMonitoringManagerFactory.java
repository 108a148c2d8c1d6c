/*
 * Dagger's factory for MonitoringModule.provideDefaultMonitoringManager, in generated form: the default
 * monitoring manager over the switching service manager of the real and demo service managers.
 */
package com.galvemex.mobileapps.application.monitoring;

import com.galvemex.mobileapps.application.services.ServiceManager;
import com.galvemex.mobileapps.application.services.SwitchingServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Silences javac's unchecked and raw-type warnings for the generic provider types below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonitoringModule_ProvideDefaultMonitoringManagerFactory implements Factory<MonitoringManager> {
  // Supplies the factory that builds the switching manager over the real and demo service
  // managers.
  private final Provider<SwitchingServiceManager.Factory<MonitoringProperties, MonitoringActions>> switchingServiceManagerFactoryProvider;

  // Supplies the service manager passed to the switching factory as the real one.
  private final Provider<ServiceManager<MonitoringProperties, MonitoringActions>> realServiceManagerProvider;

  // Supplies the service manager passed to the switching factory as the demo one.
  private final Provider<ServiceManager<MonitoringProperties, MonitoringActions>> demoServiceManagerProvider;

  // Only stores the providers. No provider is asked for anything until get runs.
  public MonitoringModule_ProvideDefaultMonitoringManagerFactory(
      Provider<SwitchingServiceManager.Factory<MonitoringProperties, MonitoringActions>> switchingServiceManagerFactoryProvider,
      Provider<ServiceManager<MonitoringProperties, MonitoringActions>> realServiceManagerProvider,
      Provider<ServiceManager<MonitoringProperties, MonitoringActions>> demoServiceManagerProvider) {
    this.switchingServiceManagerFactoryProvider = switchingServiceManagerFactoryProvider;
    this.realServiceManagerProvider = realServiceManagerProvider;
    this.demoServiceManagerProvider = demoServiceManagerProvider;
  }

  @Override
  public MonitoringManager get() {
    // Each call asks all three providers again, in this order, and passes their results to the
    // static method. Whether the same manager comes back depends on those providers and on the
    // module.
    return provideDefaultMonitoringManager(switchingServiceManagerFactoryProvider.get(), realServiceManagerProvider.get(), demoServiceManagerProvider.get());
  }

  public static MonitoringModule_ProvideDefaultMonitoringManagerFactory create(
      Provider<SwitchingServiceManager.Factory<MonitoringProperties, MonitoringActions>> switchingServiceManagerFactoryProvider,
      Provider<ServiceManager<MonitoringProperties, MonitoringActions>> realServiceManagerProvider,
      Provider<ServiceManager<MonitoringProperties, MonitoringActions>> demoServiceManagerProvider) {
    // Wraps the given providers in a new factory.
    return new MonitoringModule_ProvideDefaultMonitoringManagerFactory(switchingServiceManagerFactoryProvider, realServiceManagerProvider, demoServiceManagerProvider);
  }

  public static MonitoringManager provideDefaultMonitoringManager(
      SwitchingServiceManager.Factory<MonitoringProperties, MonitoringActions> switchingServiceManagerFactory,
      ServiceManager<MonitoringProperties, MonitoringActions> realServiceManager,
      ServiceManager<MonitoringProperties, MonitoringActions> demoServiceManager) {
    // Delegates to the singleton MonitoringModule object. Dagger's precondition throws if the
    // module returns null, so a null manager is never handed out.
    return Preconditions.checkNotNullFromProvides(MonitoringModule.INSTANCE.provideDefaultMonitoringManager(switchingServiceManagerFactory, realServiceManager, demoServiceManager));
  }
}
