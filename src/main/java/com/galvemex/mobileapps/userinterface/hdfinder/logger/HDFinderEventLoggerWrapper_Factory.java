/*
 * Produces HDFinderEventLoggerWrapper objects around an AnalyticsLogger supplied by a provider.
 * Either create overload stores the provider, adapting a javax.inject one first. get then fetches
 * an analytics logger on each call and builds a new wrapper through newInstance.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.logger;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HDFinderEventLoggerWrapper_Factory implements Factory<HDFinderEventLoggerWrapper> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public HDFinderEventLoggerWrapper_Factory(Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public HDFinderEventLoggerWrapper get() {
    return newInstance(analyticsLoggerProvider.get());
  }

  public static HDFinderEventLoggerWrapper_Factory create(
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new HDFinderEventLoggerWrapper_Factory(Providers.asDaggerProvider(analyticsLoggerProvider));
  }

  public static HDFinderEventLoggerWrapper_Factory create(
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new HDFinderEventLoggerWrapper_Factory(analyticsLoggerProvider);
  }

  /**
   * Works without any provider when the caller already holds an AnalyticsLogger. The value is
   * passed straight to the constructor.
   */
  public static HDFinderEventLoggerWrapper newInstance(AnalyticsLogger analyticsLogger) {
    return new HDFinderEventLoggerWrapper(analyticsLogger);
  }
}
