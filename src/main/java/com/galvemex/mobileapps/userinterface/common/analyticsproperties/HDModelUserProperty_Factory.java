/*
 * Supplies HDModelUserProperty objects that pair an AnalyticsLogger with a
 * DeviceDescriptorService. Construction only stores the two providers, and get asks each one for a
 * value on every call. It feeds those values to newInstance, which runs the constructor, so no
 * instance is cached here. The static create and newInstance methods let callers build the factory
 * or the object directly.
 */
package com.galvemex.mobileapps.userinterface.common.analyticsproperties;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.userinterface.DeviceDescriptorService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HDModelUserProperty_Factory implements Factory<HDModelUserProperty> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<DeviceDescriptorService> deviceDescriptorServiceProvider;

  public HDModelUserProperty_Factory(Provider<AnalyticsLogger> analyticsLoggerProvider,
                                     Provider<DeviceDescriptorService> deviceDescriptorServiceProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.deviceDescriptorServiceProvider = deviceDescriptorServiceProvider;
  }

  @Override
  public HDModelUserProperty get() {
    // The logger is fetched before the descriptor service, and if either provider throws, no
    // HDModelUserProperty is built.
    return newInstance(analyticsLoggerProvider.get(), deviceDescriptorServiceProvider.get());
  }

  public static HDModelUserProperty_Factory create(
    javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
    javax.inject.Provider<DeviceDescriptorService> deviceDescriptorServiceProvider) {
    // Wraps each javax.inject provider, so both fields keep a single provider type.
    return new HDModelUserProperty_Factory(Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(deviceDescriptorServiceProvider));
  }

  public static HDModelUserProperty_Factory create(
    Provider<AnalyticsLogger> analyticsLoggerProvider,
    Provider<DeviceDescriptorService> deviceDescriptorServiceProvider) {
    return new HDModelUserProperty_Factory(analyticsLoggerProvider, deviceDescriptorServiceProvider);
  }

  public static HDModelUserProperty newInstance(AnalyticsLogger analyticsLogger,
    DeviceDescriptorService deviceDescriptorService) {
    return new HDModelUserProperty(analyticsLogger, deviceDescriptorService);
  }
}
