/*
 * Supplies the real configuration service manager to Dagger. get() resolves a
 * MobileSdkConfigurationService.Factory from the injected Provider and passes it to the static
 * method. That method asks the ConfigurationModule singleton to build the manager and rejects
 * null. The odd release-suffixed name is kept exactly because the module method carries the same
 * name.
 */
package com.galvemex.mobileapps.application.configuration;

import com.galvemex.mobileapps.application.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationModule_ProvideRealConfigurationServiceManager$Logan_Application_Android_releaseFactory implements Factory<ServiceManager<ConfigurationProperties, ConfigurationActions>> {
  // Provider of the SDK-side factory; it is read only inside get(), so construction of this class
  // never triggers it.
  private final Provider<MobileSdkConfigurationService.Factory> factoryProvider;

  public ConfigurationModule_ProvideRealConfigurationServiceManager$Logan_Application_Android_releaseFactory(
      Provider<MobileSdkConfigurationService.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ServiceManager<ConfigurationProperties, ConfigurationActions> get() {
    // Each call asks the provider again, so a new or shared MobileSdkConfigurationService.Factory
    // may arrive depending on its binding.
    return provideRealConfigurationServiceManager$Logan_Application_Android_release(factoryProvider.get());
  }

  public static ConfigurationModule_ProvideRealConfigurationServiceManager$Logan_Application_Android_releaseFactory create(
      Provider<MobileSdkConfigurationService.Factory> factoryProvider) {
    return new ConfigurationModule_ProvideRealConfigurationServiceManager$Logan_Application_Android_releaseFactory(factoryProvider);
  }

  public static ServiceManager<ConfigurationProperties, ConfigurationActions> provideRealConfigurationServiceManager$Logan_Application_Android_release(
      MobileSdkConfigurationService.Factory factory) {
    // A null manager from the module becomes an exception here rather than reaching injected
    // fields.
    return Preconditions.checkNotNullFromProvides(ConfigurationModule.INSTANCE.provideRealConfigurationServiceManager$Logan_Application_Android_release(factory));
  }
}
