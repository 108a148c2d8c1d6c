/*
 * Creates SwitchingFittingProvider instances from a DemoService and two FittingProvider providers,
 * one held as real and one as demo. get() reads all three and passes them to newInstance in the
 * order service, real, demo. The two FittingProvider dependencies share a type, so only their
 * position in the constructor tells them apart.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import com.galvemex.mobileapps.application.DemoService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SwitchingFittingProvider_Factory implements Factory<SwitchingFittingProvider> {
  private final Provider<DemoService> demoServiceProvider;

  private final Provider<FittingProvider> realFittingProvider;

  /**
   * This field has the same type as realFittingProvider. Swapping the two fields, or the matching
   * constructor arguments, would compile without error but would hand each role the other's
   * instance.
   */
  private final Provider<FittingProvider> demoFittingProvider;

  public SwitchingFittingProvider_Factory(Provider<DemoService> demoServiceProvider,
      Provider<FittingProvider> realFittingProvider,
      Provider<FittingProvider> demoFittingProvider) {
    this.demoServiceProvider = demoServiceProvider;
    this.realFittingProvider = realFittingProvider;
    this.demoFittingProvider = demoFittingProvider;
  }

  @Override
  public SwitchingFittingProvider get() {
    // The arguments are read left to right: demoServiceProvider, then realFittingProvider, then
    // demoFittingProvider. Each call builds a new SwitchingFittingProvider.
    return newInstance(demoServiceProvider.get(), realFittingProvider.get(), demoFittingProvider.get());
  }

  public static SwitchingFittingProvider_Factory create(
      javax.inject.Provider<DemoService> demoServiceProvider,
      javax.inject.Provider<FittingProvider> realFittingProvider,
      javax.inject.Provider<FittingProvider> demoFittingProvider) {
    return new SwitchingFittingProvider_Factory(Providers.asDaggerProvider(demoServiceProvider), Providers.asDaggerProvider(realFittingProvider), Providers.asDaggerProvider(demoFittingProvider));
  }

  public static SwitchingFittingProvider_Factory create(
      Provider<DemoService> demoServiceProvider, Provider<FittingProvider> realFittingProvider,
      Provider<FittingProvider> demoFittingProvider) {
    return new SwitchingFittingProvider_Factory(demoServiceProvider, realFittingProvider, demoFittingProvider);
  }

  /**
   * The parameter order is service, real, demo, which is the order the SwitchingFittingProvider
   * constructor receives.
   */
  public static SwitchingFittingProvider newInstance(DemoService demoService,
      FittingProvider realFittingProvider, FittingProvider demoFittingProvider) {
    return new SwitchingFittingProvider(demoService, realFittingProvider, demoFittingProvider);
  }
}
