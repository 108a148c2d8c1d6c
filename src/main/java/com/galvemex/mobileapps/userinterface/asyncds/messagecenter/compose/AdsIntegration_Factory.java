/*
 * Builds AdsIntegration objects that need a Fragment known only at call time. The class implements
 * no Factory interface, and its get takes the fragment as an argument. The three injected
 * collaborators come from providers held since construction: a RemoteFittingNotifier, a
 * FittingProvider and a ConnectionService. The fragment is passed last to the constructor.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose;

import androidx.fragment.app.Fragment;

import com.galvemex.mobileapps.application.ConnectionService;

import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Not a Factory of AdsIntegration, because a no-argument get could not supply the fragment.
 * Callers must keep this object and pass a fragment to get.
 */
public final class AdsIntegration_Factory {
  private final Provider<RemoteFittingNotifier> remoteFittingNotifierProvider;

  private final Provider<FittingProvider> fittingProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  public AdsIntegration_Factory(Provider<RemoteFittingNotifier> remoteFittingNotifierProvider,
      Provider<FittingProvider> fittingProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    this.remoteFittingNotifierProvider = remoteFittingNotifierProvider;
    this.fittingProvider = fittingProvider;
    this.connectionServiceProvider = connectionServiceProvider;
  }

  /**
   * Each call yields a new AdsIntegration bound to the given fragment. The fragment is passed
   * through without a null check, and the three providers are queried again every time.
   */
  public AdsIntegration get(Fragment fragment) {
    return newInstance(remoteFittingNotifierProvider.get(), fittingProvider.get(), connectionServiceProvider.get(), fragment);
  }

  public static AdsIntegration_Factory create(
      javax.inject.Provider<RemoteFittingNotifier> remoteFittingNotifierProvider,
      javax.inject.Provider<FittingProvider> fittingProvider,
      javax.inject.Provider<ConnectionService> connectionServiceProvider) {
    return new AdsIntegration_Factory(Providers.asDaggerProvider(remoteFittingNotifierProvider), Providers.asDaggerProvider(fittingProvider), Providers.asDaggerProvider(connectionServiceProvider));
  }

  public static AdsIntegration_Factory create(
      Provider<RemoteFittingNotifier> remoteFittingNotifierProvider,
      Provider<FittingProvider> fittingProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    return new AdsIntegration_Factory(remoteFittingNotifierProvider, fittingProvider, connectionServiceProvider);
  }

  /**
   * The parameter order here must match the AdsIntegration constructor, with the run-time fragment
   * after the three injected values.
   */
  public static AdsIntegration newInstance(RemoteFittingNotifier remoteFittingNotifier,
      FittingProvider fittingProvider, ConnectionService connectionService, Fragment fragment) {
    return new AdsIntegration(remoteFittingNotifier, fittingProvider, connectionService, fragment);
  }
}
