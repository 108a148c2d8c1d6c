/*
 * Builds StayConnectedFeature objects for Dagger from seven dependency providers. The factory
 * holds one provider per constructor argument. Each get() call pulls a value from every provider
 * and hands them to newInstance, which calls the constructor. The static create overloads are the
 * way to obtain a factory. One overload takes Dagger providers as they are. The other wraps
 * javax.inject providers first.
 */
package com.galvemex.mobileapps.userinterface;

import android.content.Context;

import com.galvemex.hdfinder.usecase.location.AppStateProvider;
import com.galvemex.mobileapps.application.DemoService;
import com.galvemex.mobileapps.application.pairing.PairingManager;
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider;
import com.galvemex.mobileapps.userinterface.settings.connection.RealStayConnectedState;
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps no state besides the final provider references, so one factory can be asked for any number
 * of features.
 */
public final class StayConnectedFeature_Factory implements Factory<StayConnectedFeature> {
  private final Provider<Context> contextProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<PairingService> pairingServiceProvider;

  private final Provider<RealStayConnectedState> realStayConnectedStateProvider;

  private final Provider<DemoService> demoServiceProvider;

  private final Provider<PermissionStateProvider> permissionStateProvider;

  private final Provider<AppStateProvider> appStateProvider;

  /**
   * Each provider is stored as given, and nothing is resolved until get() runs. A null provider is
   * only noticed when get() dereferences it.
   */
  public StayConnectedFeature_Factory(Provider<Context> contextProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<PairingService> pairingServiceProvider,
      Provider<RealStayConnectedState> realStayConnectedStateProvider,
      Provider<DemoService> demoServiceProvider,
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<AppStateProvider> appStateProvider) {
    this.contextProvider = contextProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.pairingServiceProvider = pairingServiceProvider;
    this.realStayConnectedStateProvider = realStayConnectedStateProvider;
    this.demoServiceProvider = demoServiceProvider;
    this.permissionStateProvider = permissionStateProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public StayConnectedFeature get() {
    // Builds a new StayConnectedFeature on every call, since newInstance always uses new. The
    // providers are called left to right, context first and appStateProvider last. If one of them
    // throws, the exception propagates and no feature is built, but the providers before it have
    // already been called.
    return newInstance(contextProvider.get(), pairingManagerProvider.get(), pairingServiceProvider.get(), realStayConnectedStateProvider.get(), demoServiceProvider.get(), permissionStateProvider.get(), appStateProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider. The
   * factory can then store the dagger.internal.Provider type its fields require.
   */
  public static StayConnectedFeature_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PairingManager> pairingManagerProvider,
      javax.inject.Provider<PairingService> pairingServiceProvider,
      javax.inject.Provider<RealStayConnectedState> realStayConnectedStateProvider,
      javax.inject.Provider<DemoService> demoServiceProvider,
      javax.inject.Provider<PermissionStateProvider> permissionStateProvider,
      javax.inject.Provider<AppStateProvider> appStateProvider) {
    return new StayConnectedFeature_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(pairingManagerProvider), Providers.asDaggerProvider(pairingServiceProvider), Providers.asDaggerProvider(realStayConnectedStateProvider), Providers.asDaggerProvider(demoServiceProvider), Providers.asDaggerProvider(permissionStateProvider), Providers.asDaggerProvider(appStateProvider));
  }

  /**
   * This overload is chosen when the callers already hold Dagger providers, so they are passed
   * through without wrapping.
   */
  public static StayConnectedFeature_Factory create(Provider<Context> contextProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<PairingService> pairingServiceProvider,
      Provider<RealStayConnectedState> realStayConnectedStateProvider,
      Provider<DemoService> demoServiceProvider,
      Provider<PermissionStateProvider> permissionStateProvider,
      Provider<AppStateProvider> appStateProvider) {
    return new StayConnectedFeature_Factory(contextProvider, pairingManagerProvider, pairingServiceProvider, realStayConnectedStateProvider, demoServiceProvider, permissionStateProvider, appStateProvider);
  }

  /**
   * Passes the arguments positionally to the StayConnectedFeature constructor in the same order
   * get() fetches them. Callers that already have the instances can build a feature without any
   * providers.
   */
  public static StayConnectedFeature newInstance(Context context, PairingManager pairingManager,
      PairingService pairingService, RealStayConnectedState realStayConnectedState,
      DemoService demoService, PermissionStateProvider permissionStateProvider,
      AppStateProvider appStateProvider) {
    return new StayConnectedFeature(context, pairingManager, pairingService, realStayConnectedState, demoService, permissionStateProvider, appStateProvider);
  }
}
