/*
 * Supplies the demo HealthManager by resolving one ServiceManager for HealthProperties and
 * HealthActions and passing it to HealthModule.INSTANCE.provideDemoHealthManager. get() resolves
 * the stored provider on every call and goes through the static provideDemoHealthManager, which
 * rejects a null result.
 */
package com.galvemex.mobileapps.application.health;

import com.galvemex.mobileapps.application.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthModule_ProvideDemoHealthManagerFactory implements Factory<HealthManager> {
  private final Provider<ServiceManager<HealthProperties, HealthActions>> demoServiceManagerProvider;

  public HealthModule_ProvideDemoHealthManagerFactory(
      Provider<ServiceManager<HealthProperties, HealthActions>> demoServiceManagerProvider) {
    this.demoServiceManagerProvider = demoServiceManagerProvider;
  }

  @Override
  public HealthManager get() {
    // No instance is kept here. Whether each call yields a new HealthManager depends on the module
    // method and on the provider behind it.
    return provideDemoHealthManager(demoServiceManagerProvider.get());
  }

  public static HealthModule_ProvideDemoHealthManagerFactory create(
      javax.inject.Provider<ServiceManager<HealthProperties, HealthActions>> demoServiceManagerProvider) {
    // Wrapping lets a javax.inject provider be stored in the dagger.internal.Provider field.
    return new HealthModule_ProvideDemoHealthManagerFactory(Providers.asDaggerProvider(demoServiceManagerProvider));
  }

  public static HealthModule_ProvideDemoHealthManagerFactory create(
      Provider<ServiceManager<HealthProperties, HealthActions>> demoServiceManagerProvider) {
    return new HealthModule_ProvideDemoHealthManagerFactory(demoServiceManagerProvider);
  }

  public static HealthManager provideDemoHealthManager(
      ServiceManager<HealthProperties, HealthActions> demoServiceManager) {
    return Preconditions.checkNotNullFromProvides(HealthModule.INSTANCE.provideDemoHealthManager(demoServiceManager));
  }
}
