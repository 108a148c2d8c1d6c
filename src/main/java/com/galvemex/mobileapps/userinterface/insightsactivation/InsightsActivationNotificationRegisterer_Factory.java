/*
 * Builds InsightsActivationNotificationRegisterer objects for Dagger from an FxService provider
 * and a PlatformLogger provider. The providers are stored at construction, either as given or
 * wrapped from javax.inject providers. get fetches one value from each and passes both to
 * newInstance, which calls the constructor. No result is cached, so every get returns a new
 * registerer.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation;

import com.galvemex.mobileapps.patientinsights.fx.FxService;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsightsActivationNotificationRegisterer_Factory implements Factory<InsightsActivationNotificationRegisterer> {
  private final Provider<FxService> fxServiceProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  public InsightsActivationNotificationRegisterer_Factory(Provider<FxService> fxServiceProvider,
      Provider<PlatformLogger> platformLoggerProvider) {
    this.fxServiceProvider = fxServiceProvider;
    this.platformLoggerProvider = platformLoggerProvider;
  }

  @Override
  public InsightsActivationNotificationRegisterer get() {
    // The FxService is fetched before the logger. If the first provider throws, the logger
    // provider is never queried.
    return newInstance(fxServiceProvider.get(), platformLoggerProvider.get());
  }

  // Accepts javax.inject providers and wraps each with Providers.asDaggerProvider to match the
  // field types.
  public static InsightsActivationNotificationRegisterer_Factory create(
      javax.inject.Provider<FxService> fxServiceProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider) {
    return new InsightsActivationNotificationRegisterer_Factory(Providers.asDaggerProvider(fxServiceProvider), Providers.asDaggerProvider(platformLoggerProvider));
  }

  public static InsightsActivationNotificationRegisterer_Factory create(
      Provider<FxService> fxServiceProvider, Provider<PlatformLogger> platformLoggerProvider) {
    return new InsightsActivationNotificationRegisterer_Factory(fxServiceProvider, platformLoggerProvider);
  }

  // Direct construction from ready dependencies, shared with get.
  public static InsightsActivationNotificationRegisterer newInstance(FxService fxService,
      PlatformLogger platformLogger) {
    return new InsightsActivationNotificationRegisterer(fxService, platformLogger);
  }
}
