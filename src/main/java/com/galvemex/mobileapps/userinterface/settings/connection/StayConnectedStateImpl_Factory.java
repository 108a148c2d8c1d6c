/*
 * Builds StayConnectedStateImpl for Dagger from a RealStayConnectedState, a DemoStayConnectedState
 * and a DemoService. get() resolves all three providers on every call and passes them to
 * newInstance. Both the real and the demo state objects are therefore obtained each time, whatever
 * StayConnectedStateImpl later does with them. Both create overloads end in the same constructor.
 */
package com.galvemex.mobileapps.userinterface.settings.connection;

import com.galvemex.mobileapps.application.DemoService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StayConnectedStateImpl_Factory implements Factory<StayConnectedStateImpl> {
  private final Provider<RealStayConnectedState> realStayConnectedStateProvider;

  private final Provider<DemoStayConnectedState> demoStayConnectedStateProvider;

  private final Provider<DemoService> demoServiceProvider;

  public StayConnectedStateImpl_Factory(
      Provider<RealStayConnectedState> realStayConnectedStateProvider,
      Provider<DemoStayConnectedState> demoStayConnectedStateProvider,
      Provider<DemoService> demoServiceProvider) {
    this.realStayConnectedStateProvider = realStayConnectedStateProvider;
    this.demoStayConnectedStateProvider = demoStayConnectedStateProvider;
    this.demoServiceProvider = demoServiceProvider;
  }

  @Override
  public StayConnectedStateImpl get() {
    // Lookups run in the order real state, demo state, demo service, and each provider is asked
    // once per get().
    return newInstance(realStayConnectedStateProvider.get(), demoStayConnectedStateProvider.get(), demoServiceProvider.get());
  }

  public static StayConnectedStateImpl_Factory create(
      javax.inject.Provider<RealStayConnectedState> realStayConnectedStateProvider,
      javax.inject.Provider<DemoStayConnectedState> demoStayConnectedStateProvider,
      javax.inject.Provider<DemoService> demoServiceProvider) {
    // Each javax.inject provider is wrapped separately with Providers.asDaggerProvider, so the
    // three stored fields always hold Dagger providers.
    return new StayConnectedStateImpl_Factory(Providers.asDaggerProvider(realStayConnectedStateProvider), Providers.asDaggerProvider(demoStayConnectedStateProvider), Providers.asDaggerProvider(demoServiceProvider));
  }

  public static StayConnectedStateImpl_Factory create(
      Provider<RealStayConnectedState> realStayConnectedStateProvider,
      Provider<DemoStayConnectedState> demoStayConnectedStateProvider,
      Provider<DemoService> demoServiceProvider) {
    return new StayConnectedStateImpl_Factory(realStayConnectedStateProvider, demoStayConnectedStateProvider, demoServiceProvider);
  }

  public static StayConnectedStateImpl newInstance(RealStayConnectedState realStayConnectedState,
      DemoStayConnectedState demoStayConnectedState, DemoService demoService) {
    // Direct construction path that takes ready instances and does no provider lookup.
    return new StayConnectedStateImpl(realStayConnectedState, demoStayConnectedState, demoService);
  }
}
