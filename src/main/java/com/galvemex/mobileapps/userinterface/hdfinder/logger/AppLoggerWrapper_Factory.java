/*
 * Produces AppLoggerWrapper objects that wrap a PlatformLogger taken from a provider. The provider
 * is stored once. Each get call fetches a logger and passes it through newInstance to the
 * constructor, so every call returns a new wrapper.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.logger;

import com.galvemex.mobileapps.platformabstraction.PlatformLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppLoggerWrapper_Factory implements Factory<AppLoggerWrapper> {
  private final Provider<PlatformLogger> platformLoggerProvider;

  public AppLoggerWrapper_Factory(Provider<PlatformLogger> platformLoggerProvider) {
    this.platformLoggerProvider = platformLoggerProvider;
  }

  @Override
  public AppLoggerWrapper get() {
    return newInstance(platformLoggerProvider.get());
  }

  public static AppLoggerWrapper_Factory create(
      javax.inject.Provider<PlatformLogger> platformLoggerProvider) {
    // The javax.inject provider is adapted to Dagger's Provider type, while the overload below
    // stores its argument as is.
    return new AppLoggerWrapper_Factory(Providers.asDaggerProvider(platformLoggerProvider));
  }

  public static AppLoggerWrapper_Factory create(
      Provider<PlatformLogger> platformLoggerProvider) {
    return new AppLoggerWrapper_Factory(platformLoggerProvider);
  }

  public static AppLoggerWrapper newInstance(PlatformLogger platformLogger) {
    return new AppLoggerWrapper(platformLogger);
  }
}
