/*
 * Turns a HealthManager into the real HealthManagerWrapper through
 * HealthModule.INSTANCE.provideRealHealthManagerWrapper. Each get() resolves the stored provider
 * anew and runs the static provideRealHealthManagerWrapper, which can also be called directly with
 * an existing HealthManager.
 */
package com.galvemex.mobileapps.application.health;

import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthModule_ProvideRealHealthManagerWrapperFactory implements Factory<HealthManagerWrapper> {
  private final Provider<HealthManager> realHealthManagerProvider;

  public HealthModule_ProvideRealHealthManagerWrapperFactory(
      Provider<HealthManager> realHealthManagerProvider) {
    this.realHealthManagerProvider = realHealthManagerProvider;
  }

  @Override
  public HealthManagerWrapper get() {
    // The HealthManager is fetched on each call, so this factory does no caching of its own.
    return provideRealHealthManagerWrapper(realHealthManagerProvider.get());
  }

  public static HealthModule_ProvideRealHealthManagerWrapperFactory create(
      javax.inject.Provider<HealthManager> realHealthManagerProvider) {
    // The javax.inject overload adapts its argument, while the overload below stores a Dagger
    // provider directly.
    return new HealthModule_ProvideRealHealthManagerWrapperFactory(Providers.asDaggerProvider(realHealthManagerProvider));
  }

  public static HealthModule_ProvideRealHealthManagerWrapperFactory create(
      Provider<HealthManager> realHealthManagerProvider) {
    return new HealthModule_ProvideRealHealthManagerWrapperFactory(realHealthManagerProvider);
  }

  public static HealthManagerWrapper provideRealHealthManagerWrapper(HealthManager realHealthManager) {
    // checkNotNullFromProvides throws NullPointerException on a null module result instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(HealthModule.INSTANCE.provideRealHealthManagerWrapper(realHealthManager));
  }
}
