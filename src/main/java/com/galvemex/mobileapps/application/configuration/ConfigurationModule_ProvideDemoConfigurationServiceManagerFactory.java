/*
 * Builds the demo configuration service manager for Dagger. get() first resolves a
 * DemoConfigServiceProvider from the injected Provider, then hands it to the static method. That
 * method delegates to the ConfigurationModule singleton and fails on a null result. The demo
 * provider is resolved only when the manager is requested, not when this factory is built.
 */
package com.galvemex.mobileapps.application.configuration;

import com.galvemex.mobileapps.application.demo.configuration.DemoConfigServiceProvider;
import com.galvemex.mobileapps.application.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationModule_ProvideDemoConfigurationServiceManagerFactory implements Factory<ServiceManager<ConfigurationProperties, ConfigurationActions>> {
  // Queried on each get(), so whether the same DemoConfigServiceProvider is reused depends on that
  // provider's scoping.
  private final Provider<DemoConfigServiceProvider> demoConfigurationServiceProvider;

  public ConfigurationModule_ProvideDemoConfigurationServiceManagerFactory(
      Provider<DemoConfigServiceProvider> demoConfigurationServiceProvider) {
    this.demoConfigurationServiceProvider = demoConfigurationServiceProvider;
  }

  @Override
  public ServiceManager<ConfigurationProperties, ConfigurationActions> get() {
    return provideDemoConfigurationServiceManager(demoConfigurationServiceProvider.get());
  }

  public static ConfigurationModule_ProvideDemoConfigurationServiceManagerFactory create(
      Provider<DemoConfigServiceProvider> demoConfigurationServiceProvider) {
    return new ConfigurationModule_ProvideDemoConfigurationServiceManagerFactory(demoConfigurationServiceProvider);
  }

  public static ServiceManager<ConfigurationProperties, ConfigurationActions> provideDemoConfigurationServiceManager(
      DemoConfigServiceProvider demoConfigurationServiceProvider) {
    // The module is reached through its static INSTANCE, so, unlike the asynchronous remote
    // support factory, this factory stores no module reference.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.provideDemoConfigurationServiceManager(demoConfigurationServiceProvider));
  }
}
