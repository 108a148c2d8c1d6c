/*
 * Turns a HealthManager into the demo HealthManagerWrapper by delegating to
 * HealthModule.INSTANCE.provideDemoHealthManagerWrapper. get() resolves the stored HealthManager
 * provider each time and uses the static provideDemoHealthManagerWrapper, which other code can
 * also call with a HealthManager it already holds.
 */
package com.galvemex.mobileapps.application.health;

import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthModule_ProvideDemoHealthManagerWrapperFactory implements Factory<HealthManagerWrapper> {
  private final Provider<HealthManager> demoHealthManagerProvider;

  public HealthModule_ProvideDemoHealthManagerWrapperFactory(
      Provider<HealthManager> demoHealthManagerProvider) {
    this.demoHealthManagerProvider = demoHealthManagerProvider;
  }

  @Override
  public HealthManagerWrapper get() {
    return provideDemoHealthManagerWrapper(demoHealthManagerProvider.get());
  }

  public static HealthModule_ProvideDemoHealthManagerWrapperFactory create(
      javax.inject.Provider<HealthManager> demoHealthManagerProvider) {
    // Adapts the javax.inject provider, while the other overload stores a Dagger provider as it
    // is.
    return new HealthModule_ProvideDemoHealthManagerWrapperFactory(Providers.asDaggerProvider(demoHealthManagerProvider));
  }

  public static HealthModule_ProvideDemoHealthManagerWrapperFactory create(
      Provider<HealthManager> demoHealthManagerProvider) {
    return new HealthModule_ProvideDemoHealthManagerWrapperFactory(demoHealthManagerProvider);
  }

  public static HealthManagerWrapper provideDemoHealthManagerWrapper(HealthManager demoHealthManager) {
    // If the module method returns null, this throws a NullPointerException, so a null wrapper
    // never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(HealthModule.INSTANCE.provideDemoHealthManagerWrapper(demoHealthManager));
  }
}
