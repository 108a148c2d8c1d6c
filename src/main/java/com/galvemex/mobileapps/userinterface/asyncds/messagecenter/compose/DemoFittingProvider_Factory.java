/*
 * Creates DemoFittingProvider instances seeded with a list of FittingProvider.Fitting values,
 * which is taken from the held provider at each get call.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.List;

public final class DemoFittingProvider_Factory implements Factory<DemoFittingProvider> {
  /**
   * The list comes from its binding, so its contents and whether it is shared are decided by
   * whatever supplies it.
   */
  private final Provider<List<FittingProvider.Fitting>> initialDemoFittingsProvider;

  public DemoFittingProvider_Factory(
      Provider<List<FittingProvider.Fitting>> initialDemoFittingsProvider) {
    this.initialDemoFittingsProvider = initialDemoFittingsProvider;
  }

  @Override
  public DemoFittingProvider get() {
    return newInstance(initialDemoFittingsProvider.get());
  }

  public static DemoFittingProvider_Factory create(
      javax.inject.Provider<List<FittingProvider.Fitting>> initialDemoFittingsProvider) {
    return new DemoFittingProvider_Factory(Providers.asDaggerProvider(initialDemoFittingsProvider));
  }

  public static DemoFittingProvider_Factory create(
      Provider<List<FittingProvider.Fitting>> initialDemoFittingsProvider) {
    return new DemoFittingProvider_Factory(initialDemoFittingsProvider);
  }

  public static DemoFittingProvider newInstance(
      List<FittingProvider.Fitting> initialDemoFittings) {
    // The list reference is passed straight to the constructor. This method neither copies it nor
    // checks it for null or emptiness.
    return new DemoFittingProvider(initialDemoFittings);
  }
}
