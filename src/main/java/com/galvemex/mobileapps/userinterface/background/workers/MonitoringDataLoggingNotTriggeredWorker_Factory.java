/*
 * Produces MonitoringDataLoggingNotTriggeredWorker instances by joining a caller-supplied Context
 * and WorkerParameters with a dispatcher provider factory and an analytics logger from stored
 * providers. There is no argument-free get(), so the caller must supply the two run-time values
 * for every worker. The injected ones are resolved fresh on each call and passed through
 * newInstance to the constructor.
 */
package com.galvemex.mobileapps.userinterface.background.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MonitoringDataLoggingNotTriggeredWorker_Factory {
  private final Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public MonitoringDataLoggingNotTriggeredWorker_Factory(
      Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.dispatcherProviderFactoryProvider = dispatcherProviderFactoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public MonitoringDataLoggingNotTriggeredWorker get(Context context, WorkerParameters parameters) {
    // The dispatcher provider is queried before the analytics provider. Both results follow the
    // run-time values, in the order newInstance expects.
    return newInstance(context, parameters, dispatcherProviderFactoryProvider.get(), analyticsLoggerProvider.get());
  }

  public static MonitoringDataLoggingNotTriggeredWorker_Factory create(
      javax.inject.Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
    // Both javax.inject providers are adapted with Providers.asDaggerProvider before being stored.
    return new MonitoringDataLoggingNotTriggeredWorker_Factory(Providers.asDaggerProvider(dispatcherProviderFactoryProvider), Providers.asDaggerProvider(analyticsLoggerProvider));
  }

  public static MonitoringDataLoggingNotTriggeredWorker_Factory create(
      Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new MonitoringDataLoggingNotTriggeredWorker_Factory(dispatcherProviderFactoryProvider, analyticsLoggerProvider);
  }

  public static MonitoringDataLoggingNotTriggeredWorker newInstance(Context context,
      WorkerParameters parameters, DispatcherProviderFactory dispatcherProviderFactory,
      AnalyticsLogger analyticsLogger) {
    // Passes the four arguments on by position to the MonitoringDataLoggingNotTriggeredWorker
    // constructor.
    return new MonitoringDataLoggingNotTriggeredWorker(context, parameters, dispatcherProviderFactory, analyticsLogger);
  }
}
