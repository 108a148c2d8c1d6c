/*
 * Creates UpdateTimeStampWorker instances from the Context and WorkerParameters a caller provides,
 * plus a configuration manager, a pairing manager and a dispatcher provider factory taken from
 * injected providers. The factory keeps only the providers. Each get() call asks all three for a
 * value, in declaration order, and hands them with the run-time values to newInstance, which calls
 * the worker constructor. The create overloads accept either javax.inject or dagger.internal
 * providers.
 */
package com.galvemex.mobileapps.userinterface.background.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.galvemex.mobileapps.application.configuration.ConfigurationManager;
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory;
import com.galvemex.mobileapps.application.pairing.PairingManager;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateTimeStampWorker_Factory {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider;

  public UpdateTimeStampWorker_Factory(Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.dispatcherProviderFactoryProvider = dispatcherProviderFactoryProvider;
  }

  public UpdateTimeStampWorker get(Context context, WorkerParameters parameters) {
    // Configuration, then pairing, then dispatcher providers are queried, in that order. If one
    // throws, the rest are not called and no worker is returned.
    return newInstance(context, parameters, configurationManagerProvider.get(), pairingManagerProvider.get(), dispatcherProviderFactoryProvider.get());
  }

  public static UpdateTimeStampWorker_Factory create(
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<PairingManager> pairingManagerProvider,
      javax.inject.Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the stored fields
    // share one type.
    return new UpdateTimeStampWorker_Factory(Providers.asDaggerProvider(configurationManagerProvider), Providers.asDaggerProvider(pairingManagerProvider), Providers.asDaggerProvider(dispatcherProviderFactoryProvider));
  }

  public static UpdateTimeStampWorker_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider) {
    return new UpdateTimeStampWorker_Factory(configurationManagerProvider, pairingManagerProvider, dispatcherProviderFactoryProvider);
  }

  public static UpdateTimeStampWorker newInstance(Context context, WorkerParameters parameters,
      ConfigurationManager configurationManager, PairingManager pairingManager,
      DispatcherProviderFactory dispatcherProviderFactory) {
    // The run-time values come first and the three injected ones after, matching the
    // UpdateTimeStampWorker constructor.
    return new UpdateTimeStampWorker(context, parameters, configurationManager, pairingManager, dispatcherProviderFactory);
  }
}
