/*
 * Supplies the default HealthManager by fetching a switching-service-manager factory plus a real
 * and a demo ServiceManager for HealthProperties and HealthActions, then handing all three to
 * HealthModule.INSTANCE.provideDefaultHealthManager. The three providers are stored once at
 * construction. Every get() resolves them again and goes through the static
 * provideDefaultHealthManager, which adds a null check on the module's result. The two create
 * overloads differ only in which Provider type they accept.
 */
package com.galvemex.mobileapps.application.health;

import com.galvemex.mobileapps.application.services.ServiceManager;
import com.galvemex.mobileapps.application.services.SwitchingServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthModule_ProvideDefaultHealthManagerFactory implements Factory<HealthManager> {
  /**
   * Each dependency is kept as a provider rather than a value, so it is resolved on each get() and
   * not when the factory is built.
   */
  private final Provider<SwitchingServiceManager.Factory<HealthProperties, HealthActions>> switchingServiceManagerFactoryProvider;

  private final Provider<ServiceManager<HealthProperties, HealthActions>> realHealthServiceManagerProvider;

  private final Provider<ServiceManager<HealthProperties, HealthActions>> demoHealthServiceManagerProvider;

  public HealthModule_ProvideDefaultHealthManagerFactory(
      Provider<SwitchingServiceManager.Factory<HealthProperties, HealthActions>> switchingServiceManagerFactoryProvider,
      Provider<ServiceManager<HealthProperties, HealthActions>> realHealthServiceManagerProvider,
      Provider<ServiceManager<HealthProperties, HealthActions>> demoHealthServiceManagerProvider) {
    this.switchingServiceManagerFactoryProvider = switchingServiceManagerFactoryProvider;
    this.realHealthServiceManagerProvider = realHealthServiceManagerProvider;
    this.demoHealthServiceManagerProvider = demoHealthServiceManagerProvider;
  }

  @Override
  public HealthManager get() {
    // Java evaluates arguments left to right, so the switching factory is resolved first, then the
    // real manager, then the demo manager. Both managers are obtained on every call, even though
    // only one HealthManager results.
    return provideDefaultHealthManager(switchingServiceManagerFactoryProvider.get(), realHealthServiceManagerProvider.get(), demoHealthServiceManagerProvider.get());
  }

  public static HealthModule_ProvideDefaultHealthManagerFactory create(
      javax.inject.Provider<SwitchingServiceManager.Factory<HealthProperties, HealthActions>> switchingServiceManagerFactoryProvider,
      javax.inject.Provider<ServiceManager<HealthProperties, HealthActions>> realHealthServiceManagerProvider,
      javax.inject.Provider<ServiceManager<HealthProperties, HealthActions>> demoHealthServiceManagerProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider, so the instance only
    // ever holds dagger.internal.Provider fields.
    return new HealthModule_ProvideDefaultHealthManagerFactory(Providers.<SwitchingServiceManager.Factory<HealthProperties, HealthActions>>asDaggerProvider(switchingServiceManagerFactoryProvider), Providers.asDaggerProvider(realHealthServiceManagerProvider), Providers.asDaggerProvider(demoHealthServiceManagerProvider));
  }

  public static HealthModule_ProvideDefaultHealthManagerFactory create(
      Provider<SwitchingServiceManager.Factory<HealthProperties, HealthActions>> switchingServiceManagerFactoryProvider,
      Provider<ServiceManager<HealthProperties, HealthActions>> realHealthServiceManagerProvider,
      Provider<ServiceManager<HealthProperties, HealthActions>> demoHealthServiceManagerProvider) {
    return new HealthModule_ProvideDefaultHealthManagerFactory(switchingServiceManagerFactoryProvider, realHealthServiceManagerProvider, demoHealthServiceManagerProvider);
  }

  public static HealthManager provideDefaultHealthManager(
      SwitchingServiceManager.Factory<HealthProperties, HealthActions> switchingServiceManagerFactory, ServiceManager<HealthProperties, HealthActions> realHealthServiceManager, ServiceManager<HealthProperties, HealthActions> demoHealthServiceManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of this static path get the same guarantee as callers of get().
    return Preconditions.checkNotNullFromProvides(HealthModule.INSTANCE.provideDefaultHealthManager(switchingServiceManagerFactory, realHealthServiceManager, demoHealthServiceManager));
  }
}
