/*
 * Creates SwitchingRemoteFittingNotifier instances from a real RemoteFittingNotifier, a demo
 * RemoteFittingNotifier and a DemoService. get() reads all three providers and forwards them to
 * newInstance, which builds a new notifier on each call. The parameter order here is real, demo,
 * service, which differs from the SwitchingFittingProvider factory, where the DemoService comes
 * first.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import com.galvemex.mobileapps.application.DemoService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SwitchingRemoteFittingNotifier_Factory implements Factory<SwitchingRemoteFittingNotifier> {
  private final Provider<RemoteFittingNotifier> realRemoteFittingNotifierProvider;

  /**
   * This field has the same type as realRemoteFittingNotifierProvider, so only the constructor
   * position distinguishes real from demo. An exchanged pair would still compile.
   */
  private final Provider<RemoteFittingNotifier> demoRemoteFittingNotifierProvider;

  /**
   * The DemoService comes last in this class's constructor and method signatures, unlike
   * SwitchingFittingProvider_Factory, where it is the first argument.
   */
  private final Provider<DemoService> demoServiceProvider;

  public SwitchingRemoteFittingNotifier_Factory(
      Provider<RemoteFittingNotifier> realRemoteFittingNotifierProvider,
      Provider<RemoteFittingNotifier> demoRemoteFittingNotifierProvider,
      Provider<DemoService> demoServiceProvider) {
    this.realRemoteFittingNotifierProvider = realRemoteFittingNotifierProvider;
    this.demoRemoteFittingNotifierProvider = demoRemoteFittingNotifierProvider;
    this.demoServiceProvider = demoServiceProvider;
  }

  @Override
  public SwitchingRemoteFittingNotifier get() {
    // The providers are evaluated in argument order: real notifier, then demo notifier, then
    // DemoService.
    return newInstance(realRemoteFittingNotifierProvider.get(), demoRemoteFittingNotifierProvider.get(), demoServiceProvider.get());
  }

  public static SwitchingRemoteFittingNotifier_Factory create(
      javax.inject.Provider<RemoteFittingNotifier> realRemoteFittingNotifierProvider,
      javax.inject.Provider<RemoteFittingNotifier> demoRemoteFittingNotifierProvider,
      javax.inject.Provider<DemoService> demoServiceProvider) {
    return new SwitchingRemoteFittingNotifier_Factory(Providers.asDaggerProvider(realRemoteFittingNotifierProvider), Providers.asDaggerProvider(demoRemoteFittingNotifierProvider), Providers.asDaggerProvider(demoServiceProvider));
  }

  public static SwitchingRemoteFittingNotifier_Factory create(
      Provider<RemoteFittingNotifier> realRemoteFittingNotifierProvider,
      Provider<RemoteFittingNotifier> demoRemoteFittingNotifierProvider,
      Provider<DemoService> demoServiceProvider) {
    return new SwitchingRemoteFittingNotifier_Factory(realRemoteFittingNotifierProvider, demoRemoteFittingNotifierProvider, demoServiceProvider);
  }

  /**
   * The argument order must stay real, demo, service to match the SwitchingRemoteFittingNotifier
   * constructor. Passing them in the SwitchingFittingProvider order would not compile, because
   * DemoService is not a RemoteFittingNotifier.
   */
  public static SwitchingRemoteFittingNotifier newInstance(
      RemoteFittingNotifier realRemoteFittingNotifier,
      RemoteFittingNotifier demoRemoteFittingNotifier, DemoService demoService) {
    return new SwitchingRemoteFittingNotifier(realRemoteFittingNotifier, demoRemoteFittingNotifier, demoService);
  }
}
