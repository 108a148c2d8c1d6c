/*
 * Supplies the real HealthManager: get() resolves the real ServiceManager for HealthProperties and
 * HealthActions and passes it through the static provideRealHealthManager to
 * HealthModule.INSTANCE.provideRealHealthManager. The provider given to the constructor or to
 * either create overload is the only state, and it is read again on every get().
 */
package com.galvemex.mobileapps.application.health;

import com.galvemex.mobileapps.application.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthModule_ProvideRealHealthManagerFactory implements Factory<HealthManager> {
  private final Provider<ServiceManager<HealthProperties, HealthActions>> realServiceManagerProvider;

  public HealthModule_ProvideRealHealthManagerFactory(
      Provider<ServiceManager<HealthProperties, HealthActions>> realServiceManagerProvider) {
    this.realServiceManagerProvider = realServiceManagerProvider;
  }

  @Override
  public HealthManager get() {
    return provideRealHealthManager(realServiceManagerProvider.get());
  }

  public static HealthModule_ProvideRealHealthManagerFactory create(
      javax.inject.Provider<ServiceManager<HealthProperties, HealthActions>> realServiceManagerProvider) {
    // Adapts a javax.inject provider so that the field type stays dagger.internal.Provider.
    return new HealthModule_ProvideRealHealthManagerFactory(Providers.asDaggerProvider(realServiceManagerProvider));
  }

  public static HealthModule_ProvideRealHealthManagerFactory create(
      Provider<ServiceManager<HealthProperties, HealthActions>> realServiceManagerProvider) {
    return new HealthModule_ProvideRealHealthManagerFactory(realServiceManagerProvider);
  }

  public static HealthManager provideRealHealthManager(
      ServiceManager<HealthProperties, HealthActions> realServiceManager) {
    // Throws NullPointerException when the module method returns null, so a HealthManager from
    // here is never null.
    return Preconditions.checkNotNullFromProvides(HealthModule.INSTANCE.provideRealHealthManager(realServiceManager));
  }
}
