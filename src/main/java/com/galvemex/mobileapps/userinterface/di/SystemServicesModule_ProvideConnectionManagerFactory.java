/*
 * Supplies a ConnectivityManager to the dependency graph. On every get() call it passes the
 * application Context from its provider to SystemServicesModule.provideConnectionManager. The two
 * create overloads differ only in the provider type they accept. The static
 * provideConnectionManager holds the actual call and its null check, so other code can reach it
 * without a factory instance.
 */
package com.galvemex.mobileapps.userinterface.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SystemServicesModule_ProvideConnectionManagerFactory implements Factory<ConnectivityManager> {
  private final SystemServicesModule module;

  private final Provider<Context> applicationContextProvider;

  public SystemServicesModule_ProvideConnectionManagerFactory(SystemServicesModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The Context is fetched anew on each call, so this factory caches nothing itself.
    return provideConnectionManager(module, applicationContextProvider.get());
  }

  public static SystemServicesModule_ProvideConnectionManagerFactory create(
      SystemServicesModule module, javax.inject.Provider<Context> applicationContextProvider) {
    return new SystemServicesModule_ProvideConnectionManagerFactory(module, Providers.asDaggerProvider(applicationContextProvider));
  }

  public static SystemServicesModule_ProvideConnectionManagerFactory create(
      SystemServicesModule module, Provider<Context> applicationContextProvider) {
    return new SystemServicesModule_ProvideConnectionManagerFactory(module, applicationContextProvider);
  }

  public static ConnectivityManager provideConnectionManager(SystemServicesModule instance,
      Context applicationContext) {
    // Throws if the module returns null, so a null never reaches injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionManager(applicationContext));
  }
}
