/*
 * Supplies HealthDataLoggingNotTriggeredWorker instances by joining two values the caller passes
 * at run time, a Context and WorkerParameters, with a dispatcher provider factory and an analytics
 * logger taken from injected providers. It does not implement Factory and has no argument-free
 * get(). As a result, it cannot build a worker until the caller holds the context and parameters
 * for that piece of work.
 */
package com.galvemex.mobileapps.userinterface.background.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthDataLoggingNotTriggeredWorker_Factory {
  private final Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public HealthDataLoggingNotTriggeredWorker_Factory(
      Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.dispatcherProviderFactoryProvider = dispatcherProviderFactoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public HealthDataLoggingNotTriggeredWorker get(Context context, WorkerParameters parameters) {
    // The two injected providers are queried on every call, not when the factory is built. Their
    // results follow the caller's two values, in the order the worker constructor expects.
    return newInstance(context, parameters, dispatcherProviderFactoryProvider.get(), analyticsLoggerProvider.get());
  }

  public static HealthDataLoggingNotTriggeredWorker_Factory create(
      javax.inject.Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider, so the fields keep a
    // single provider type.
    return new HealthDataLoggingNotTriggeredWorker_Factory(Providers.asDaggerProvider(dispatcherProviderFactoryProvider), Providers.asDaggerProvider(analyticsLoggerProvider));
  }

  public static HealthDataLoggingNotTriggeredWorker_Factory create(
      Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new HealthDataLoggingNotTriggeredWorker_Factory(dispatcherProviderFactoryProvider, analyticsLoggerProvider);
  }

  public static HealthDataLoggingNotTriggeredWorker newInstance(Context context, WorkerParameters parameters,
      DispatcherProviderFactory dispatcherProviderFactory, AnalyticsLogger analyticsLogger) {
    return new HealthDataLoggingNotTriggeredWorker(context, parameters, dispatcherProviderFactory, analyticsLogger);
  }
}
