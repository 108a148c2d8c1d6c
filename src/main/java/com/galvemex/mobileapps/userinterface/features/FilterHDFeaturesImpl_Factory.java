/*
 * Produces FilterHDFeaturesImpl objects for Dagger from a MonitoringManager and a PlatformLogger.
 * The providers are stored unresolved and queried on each get, so no dependency is created until
 * an instance is requested. The two create overloads accept either javax.inject or dagger.internal
 * providers and end in the same constructor, with the javax.inject ones first wrapped through
 * Providers.asDaggerProvider.
 */
package com.galvemex.mobileapps.userinterface.features;

import com.galvemex.mobileapps.application.monitoring.MonitoringManager;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FilterHDFeaturesImpl_Factory implements Factory<FilterHDFeaturesImpl> {
  private final Provider<MonitoringManager> monitoringManagerProvider;

  private final Provider<PlatformLogger> platformLoggerProvider;

  public FilterHDFeaturesImpl_Factory(Provider<MonitoringManager> monitoringManagerProvider,
      Provider<PlatformLogger> platformLoggerProvider) {
    this.monitoringManagerProvider = monitoringManagerProvider;
    this.platformLoggerProvider = platformLoggerProvider;
  }

  @Override
  public FilterHDFeaturesImpl get() {
    // Resolves the monitoring manager first and the logger second. Each call then passes them to
    // newInstance, which builds a new FilterHDFeaturesImpl every time.
    return newInstance(monitoringManagerProvider.get(), platformLoggerProvider.get());
  }

  public static FilterHDFeaturesImpl_Factory create(
      javax.inject.Provider<MonitoringManager> monitoringManagerProvider,
      javax.inject.Provider<PlatformLogger> platformLoggerProvider) {
    return new FilterHDFeaturesImpl_Factory(Providers.asDaggerProvider(monitoringManagerProvider), Providers.asDaggerProvider(platformLoggerProvider));
  }

  public static FilterHDFeaturesImpl_Factory create(
      Provider<MonitoringManager> monitoringManagerProvider,
      Provider<PlatformLogger> platformLoggerProvider) {
    return new FilterHDFeaturesImpl_Factory(monitoringManagerProvider, platformLoggerProvider);
  }

  public static FilterHDFeaturesImpl newInstance(MonitoringManager monitoringManager,
      PlatformLogger platformLogger) {
    return new FilterHDFeaturesImpl(monitoringManager, platformLogger);
  }
}
