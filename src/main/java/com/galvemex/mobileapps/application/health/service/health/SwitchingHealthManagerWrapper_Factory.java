/*
 * Builds SwitchingHealthManagerWrapper instances from a DemoService, a real HealthManagerWrapper
 * and a demo HealthManagerWrapper. The three providers are stored at construction. get() resolves
 * all three and hands them to newInstance, which calls the constructor in that argument order. No
 * module method is involved, unlike in the module-backed factories, and a constructor cannot
 * return null, so no null check is applied.
 */
package com.galvemex.mobileapps.application.health.service.health;

import com.galvemex.mobileapps.application.DemoService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SwitchingHealthManagerWrapper_Factory implements Factory<SwitchingHealthManagerWrapper> {
  /**
   * All three fields are fixed after construction, and their order matches the constructor
   * parameters of SwitchingHealthManagerWrapper.
   */
  private final Provider<DemoService> demoServiceProvider;

  private final Provider<HealthManagerWrapper> realHealthManagerWrapperProvider;

  private final Provider<HealthManagerWrapper> demoHealthManagerWrapperProvider;

  public SwitchingHealthManagerWrapper_Factory(Provider<DemoService> demoServiceProvider,
      Provider<HealthManagerWrapper> realHealthManagerWrapperProvider,
      Provider<HealthManagerWrapper> demoHealthManagerWrapperProvider) {
    this.demoServiceProvider = demoServiceProvider;
    this.realHealthManagerWrapperProvider = realHealthManagerWrapperProvider;
    this.demoHealthManagerWrapperProvider = demoHealthManagerWrapperProvider;
  }

  @Override
  public SwitchingHealthManagerWrapper get() {
    // Both wrappers and the DemoService are resolved on every call, so both wrapper bindings are
    // built whenever a SwitchingHealthManagerWrapper is requested.
    return newInstance(demoServiceProvider.get(), realHealthManagerWrapperProvider.get(), demoHealthManagerWrapperProvider.get());
  }

  public static SwitchingHealthManagerWrapper_Factory create(
      javax.inject.Provider<DemoService> demoServiceProvider,
      javax.inject.Provider<HealthManagerWrapper> realHealthManagerWrapperProvider,
      javax.inject.Provider<HealthManagerWrapper> demoHealthManagerWrapperProvider) {
    return new SwitchingHealthManagerWrapper_Factory(Providers.asDaggerProvider(demoServiceProvider), Providers.asDaggerProvider(realHealthManagerWrapperProvider), Providers.asDaggerProvider(demoHealthManagerWrapperProvider));
  }

  public static SwitchingHealthManagerWrapper_Factory create(
      Provider<DemoService> demoServiceProvider,
      Provider<HealthManagerWrapper> realHealthManagerWrapperProvider,
      Provider<HealthManagerWrapper> demoHealthManagerWrapperProvider) {
    return new SwitchingHealthManagerWrapper_Factory(demoServiceProvider, realHealthManagerWrapperProvider, demoHealthManagerWrapperProvider);
  }

  public static SwitchingHealthManagerWrapper newInstance(
      DemoService demoService,
      HealthManagerWrapper realHealthManagerWrapper,
      HealthManagerWrapper demoHealthManagerWrapper) {
    // The real wrapper comes before the demo wrapper. Swapping the two HealthManagerWrapper
    // arguments would still compile, because they share a type, so this order has to be kept by
    // hand.
    return new SwitchingHealthManagerWrapper(
        demoService,
        realHealthManagerWrapper,
        demoHealthManagerWrapper);
  }
}
