/*
 * Builds TapAdjustmentProvider objects for Dagger from a single AnalyticsLogger dependency. The
 * create overloads store or adapt the logger provider, and get asks that provider for a logger and
 * passes it to newInstance, which calls the constructor. Each get call constructs a new
 * TapAdjustmentProvider, while whether the logger is shared depends on the provider handed in.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TapAdjustmentProvider_Factory implements Factory<TapAdjustmentProvider> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public TapAdjustmentProvider_Factory(Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public TapAdjustmentProvider get() {
    return newInstance(analyticsLoggerProvider.get());
  }

  public static TapAdjustmentProvider_Factory create(
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
    // Adapts a standard javax.inject provider to Dagger's Provider type, so both create overloads
    // end up storing the same field type.
    return new TapAdjustmentProvider_Factory(Providers.asDaggerProvider(analyticsLoggerProvider));
  }

  public static TapAdjustmentProvider_Factory create(
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new TapAdjustmentProvider_Factory(analyticsLoggerProvider);
  }

  public static TapAdjustmentProvider newInstance(AnalyticsLogger analyticsLogger) {
    return new TapAdjustmentProvider(analyticsLogger);
  }
}
