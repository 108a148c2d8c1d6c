/*
 * Builds LogHealthDataWorker instances by combining the Context and WorkerParameters given at call
 * time with five injected collaborators: a health manager wrapper, a datalake log handler, a
 * dispatcher provider factory, an analytics logger and a background service manager. The factory
 * only stores the providers, and nothing is resolved until get() runs. Each call resolves all five
 * again before newInstance forwards everything to the worker constructor. The two create overloads
 * differ only in the provider type they accept.
 */
package com.galvemex.mobileapps.userinterface.background.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.analytics.DatalakeLogHandler;
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory;
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper;
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManager;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LogHealthDataWorker_Factory {
  private final Provider<HealthManagerWrapper> healthManagerWrapperProvider;

  private final Provider<DatalakeLogHandler> datalakeLogHandlerProvider;

  private final Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<BackgroundServiceManager> backgroundServiceManagerProvider;

  public LogHealthDataWorker_Factory(Provider<HealthManagerWrapper> healthManagerWrapperProvider,
      Provider<DatalakeLogHandler> datalakeLogHandlerProvider,
      Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<BackgroundServiceManager> backgroundServiceManagerProvider) {
    this.healthManagerWrapperProvider = healthManagerWrapperProvider;
    this.datalakeLogHandlerProvider = datalakeLogHandlerProvider;
    this.dispatcherProviderFactoryProvider = dispatcherProviderFactoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.backgroundServiceManagerProvider = backgroundServiceManagerProvider;
  }

  public LogHealthDataWorker get(Context context, WorkerParameters parameters) {
    // The providers are queried left to right. A failure in any of them ends the call before the
    // worker is constructed, so no partly built worker is ever returned.
    return newInstance(context, parameters, healthManagerWrapperProvider.get(), datalakeLogHandlerProvider.get(), dispatcherProviderFactoryProvider.get(), analyticsLoggerProvider.get(), backgroundServiceManagerProvider.get());
  }

  public static LogHealthDataWorker_Factory create(
      javax.inject.Provider<HealthManagerWrapper> healthManagerWrapperProvider,
      javax.inject.Provider<DatalakeLogHandler> datalakeLogHandlerProvider,
      javax.inject.Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<BackgroundServiceManager> backgroundServiceManagerProvider) {
    // Each of the five javax.inject providers is wrapped with Providers.asDaggerProvider and
    // passed on in the order the constructor lists them. Because the five types all differ,
    // putting them in the wrong order would fail to compile rather than fill the wrong field.
    return new LogHealthDataWorker_Factory(Providers.asDaggerProvider(healthManagerWrapperProvider), Providers.asDaggerProvider(datalakeLogHandlerProvider), Providers.asDaggerProvider(dispatcherProviderFactoryProvider), Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(backgroundServiceManagerProvider));
  }

  public static LogHealthDataWorker_Factory create(
      Provider<HealthManagerWrapper> healthManagerWrapperProvider,
      Provider<DatalakeLogHandler> datalakeLogHandlerProvider,
      Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<BackgroundServiceManager> backgroundServiceManagerProvider) {
    return new LogHealthDataWorker_Factory(healthManagerWrapperProvider, datalakeLogHandlerProvider, dispatcherProviderFactoryProvider, analyticsLoggerProvider, backgroundServiceManagerProvider);
  }

  public static LogHealthDataWorker newInstance(Context context, WorkerParameters parameters,
      HealthManagerWrapper healthManagerWrapper, DatalakeLogHandler datalakeLogHandler,
      DispatcherProviderFactory dispatcherProviderFactory, AnalyticsLogger analyticsLogger,
      BackgroundServiceManager backgroundServiceManager) {
    // Forwards all seven values by position, the two run-time values first, matching the
    // LogHealthDataWorker constructor.
    return new LogHealthDataWorker(context, parameters, healthManagerWrapper, datalakeLogHandler, dispatcherProviderFactory, analyticsLogger, backgroundServiceManager);
  }
}
