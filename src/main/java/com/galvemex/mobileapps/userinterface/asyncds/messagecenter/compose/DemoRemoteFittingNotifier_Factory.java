/*
 * Creates DemoRemoteFittingNotifier objects, each given the FittingProvider obtained from the held
 * provider when get runs.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DemoRemoteFittingNotifier_Factory implements Factory<DemoRemoteFittingNotifier> {
  /**
   * The field is typed as the FittingProvider interface even though it is named for the demo
   * provider, so any FittingProvider binding satisfies it.
   */
  private final Provider<FittingProvider> demoFittingProvider;

  public DemoRemoteFittingNotifier_Factory(Provider<FittingProvider> demoFittingProvider) {
    this.demoFittingProvider = demoFittingProvider;
  }

  @Override
  public DemoRemoteFittingNotifier get() {
    return newInstance(demoFittingProvider.get());
  }

  public static DemoRemoteFittingNotifier_Factory create(
      javax.inject.Provider<FittingProvider> demoFittingProvider) {
    return new DemoRemoteFittingNotifier_Factory(Providers.asDaggerProvider(demoFittingProvider));
  }

  public static DemoRemoteFittingNotifier_Factory create(
      Provider<FittingProvider> demoFittingProvider) {
    return new DemoRemoteFittingNotifier_Factory(demoFittingProvider);
  }

  /**
   * Passes the provider straight to the constructor with no checks.
   */
  public static DemoRemoteFittingNotifier newInstance(FittingProvider demoFittingProvider) {
    return new DemoRemoteFittingNotifier(demoFittingProvider);
  }
}
