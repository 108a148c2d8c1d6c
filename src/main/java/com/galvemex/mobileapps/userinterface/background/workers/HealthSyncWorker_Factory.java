/*
 * Creates HealthSyncWorker instances from a Context and WorkerParameters supplied by the caller,
 * plus a HealthManagerWrapper and a DispatcherProviderFactory drawn from stored providers. The
 * create overloads build the factory, and get() resolves both dependencies again each time a
 * worker is needed. newInstance makes the constructor call, so it can also be used on its own when
 * every argument is already available.
 */
package com.galvemex.mobileapps.userinterface.background.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory;
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthSyncWorker_Factory {
  private final Provider<HealthManagerWrapper> healthManagerWrapperProvider;

  private final Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider;

  public HealthSyncWorker_Factory(Provider<HealthManagerWrapper> healthManagerWrapperProvider,
      Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider) {
    this.healthManagerWrapperProvider = healthManagerWrapperProvider;
    this.dispatcherProviderFactoryProvider = dispatcherProviderFactoryProvider;
  }

  public HealthSyncWorker get(Context context, WorkerParameters parameters) {
    // The health manager provider is queried before the dispatcher provider. newInstance then
    // passes the four values on by position, so this order must match its parameter list.
    return newInstance(context, parameters, healthManagerWrapperProvider.get(), dispatcherProviderFactoryProvider.get());
  }

  public static HealthSyncWorker_Factory create(
      javax.inject.Provider<HealthManagerWrapper> healthManagerWrapperProvider,
      javax.inject.Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider) {
    // Adapts the javax.inject providers to dagger.internal.Provider before storing them.
    return new HealthSyncWorker_Factory(Providers.asDaggerProvider(healthManagerWrapperProvider), Providers.asDaggerProvider(dispatcherProviderFactoryProvider));
  }

  public static HealthSyncWorker_Factory create(
      Provider<HealthManagerWrapper> healthManagerWrapperProvider,
      Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider) {
    return new HealthSyncWorker_Factory(healthManagerWrapperProvider, dispatcherProviderFactoryProvider);
  }

  public static HealthSyncWorker newInstance(Context context, WorkerParameters parameters,
      HealthManagerWrapper healthManagerWrapper,
      DispatcherProviderFactory dispatcherProviderFactory) {
    // The run-time values come first and the injected ones after, matching the HealthSyncWorker
    // constructor.
    return new HealthSyncWorker(context, parameters, healthManagerWrapper, dispatcherProviderFactory);
  }
}
