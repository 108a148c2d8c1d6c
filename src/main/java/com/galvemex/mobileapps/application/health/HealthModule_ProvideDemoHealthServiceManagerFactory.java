/*
 * Provides the demo health service manager to Dagger. get() obtains a DemoHealthServiceProvider
 * from the injected Provider, and the static method passes it to the HealthModule singleton. A
 * null return from the module is turned into an exception before it reaches the caller.
 */
package com.galvemex.mobileapps.application.health;

import com.galvemex.mobileapps.application.demo.health.DemoHealthServiceProvider;
import com.galvemex.mobileapps.application.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HealthModule_ProvideDemoHealthServiceManagerFactory implements Factory<ServiceManager<HealthProperties, HealthActions>> {
  // Resolved lazily on each get() call rather than once at construction.
  private final Provider<DemoHealthServiceProvider> demoHealthServiceProvider;

  public HealthModule_ProvideDemoHealthServiceManagerFactory(
      Provider<DemoHealthServiceProvider> demoHealthServiceProvider) {
    this.demoHealthServiceProvider = demoHealthServiceProvider;
  }

  @Override
  public ServiceManager<HealthProperties, HealthActions> get() {
    return provideDemoHealthServiceManager(demoHealthServiceProvider.get());
  }

  public static HealthModule_ProvideDemoHealthServiceManagerFactory create(
      Provider<DemoHealthServiceProvider> demoHealthServiceProvider) {
    return new HealthModule_ProvideDemoHealthServiceManagerFactory(demoHealthServiceProvider);
  }

  public static ServiceManager<HealthProperties, HealthActions> provideDemoHealthServiceManager(
      DemoHealthServiceProvider demoHealthServiceProvider) {
    // HealthModule is used through its static INSTANCE, so the factory needs only the demo
    // provider as state.
    return Preconditions.checkNotNullFromProvides(HealthModule.INSTANCE.provideDemoHealthServiceManager(demoHealthServiceProvider));
  }
}
