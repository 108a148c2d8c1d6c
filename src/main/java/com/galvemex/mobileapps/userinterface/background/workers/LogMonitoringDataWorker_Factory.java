/*
 * Builds LogMonitoringDataWorker instances from a Context and WorkerParameters passed by the
 * caller, together with five collaborators drawn from injected providers: a monitoring analytics
 * repository, a datalake log handler, a dispatcher provider factory, an analytics logger and a
 * background service manager. The constructor and create overloads only store the providers. get()
 * resolves every dependency anew on each call and hands the full set to newInstance, which is the
 * only place the worker constructor is invoked.
 */
package com.galvemex.mobileapps.userinterface.background.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.analytics.DatalakeLogHandler;
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory;
import com.galvemex.mobileapps.userinterface.analytics.MonitoringAnalyticsRepository;
import com.galvemex.mobileapps.userinterface.background.BackgroundServiceManager;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LogMonitoringDataWorker_Factory {
  /**
   * Source of the monitoring analytics repository. It is queried once per get() call, so each
   * worker receives whatever this provider returns at that moment.
   */
  private final Provider<MonitoringAnalyticsRepository> monitoringAnalyticsRepositoryProvider;

  private final Provider<DatalakeLogHandler> datalakeLogHandlerProvider;

  private final Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<BackgroundServiceManager> backgroundServiceManagerProvider;

  public LogMonitoringDataWorker_Factory(
      Provider<MonitoringAnalyticsRepository> monitoringAnalyticsRepositoryProvider,
      Provider<DatalakeLogHandler> datalakeLogHandlerProvider,
      Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<BackgroundServiceManager> backgroundServiceManagerProvider) {
    this.monitoringAnalyticsRepositoryProvider = monitoringAnalyticsRepositoryProvider;
    this.datalakeLogHandlerProvider = datalakeLogHandlerProvider;
    this.dispatcherProviderFactoryProvider = dispatcherProviderFactoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.backgroundServiceManagerProvider = backgroundServiceManagerProvider;
  }

  public LogMonitoringDataWorker get(Context context, WorkerParameters parameters) {
    // Arguments are evaluated left to right, so the repository provider runs first and the
    // background service manager provider last. If any provider throws, the later ones are skipped
    // and no worker is built.
    return newInstance(context, parameters, monitoringAnalyticsRepositoryProvider.get(), datalakeLogHandlerProvider.get(), dispatcherProviderFactoryProvider.get(), analyticsLoggerProvider.get(), backgroundServiceManagerProvider.get());
  }

  public static LogMonitoringDataWorker_Factory create(
      javax.inject.Provider<MonitoringAnalyticsRepository> monitoringAnalyticsRepositoryProvider,
      javax.inject.Provider<DatalakeLogHandler> datalakeLogHandlerProvider,
      javax.inject.Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
      javax.inject.Provider<BackgroundServiceManager> backgroundServiceManagerProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so the factory always
    // stores dagger.internal.Provider fields whichever overload is used.
    return new LogMonitoringDataWorker_Factory(Providers.asDaggerProvider(monitoringAnalyticsRepositoryProvider), Providers.asDaggerProvider(datalakeLogHandlerProvider), Providers.asDaggerProvider(dispatcherProviderFactoryProvider), Providers.asDaggerProvider(analyticsLoggerProvider), Providers.asDaggerProvider(backgroundServiceManagerProvider));
  }

  public static LogMonitoringDataWorker_Factory create(
      Provider<MonitoringAnalyticsRepository> monitoringAnalyticsRepositoryProvider,
      Provider<DatalakeLogHandler> datalakeLogHandlerProvider,
      Provider<DispatcherProviderFactory> dispatcherProviderFactoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<BackgroundServiceManager> backgroundServiceManagerProvider) {
    return new LogMonitoringDataWorker_Factory(monitoringAnalyticsRepositoryProvider, datalakeLogHandlerProvider, dispatcherProviderFactoryProvider, analyticsLoggerProvider, backgroundServiceManagerProvider);
  }

  public static LogMonitoringDataWorker newInstance(Context context, WorkerParameters parameters,
      MonitoringAnalyticsRepository monitoringAnalyticsRepository,
      DatalakeLogHandler datalakeLogHandler, DispatcherProviderFactory dispatcherProviderFactory,
      AnalyticsLogger analyticsLogger, BackgroundServiceManager backgroundServiceManager) {
    // The seven values go to the constructor by position, with the caller's context and parameters
    // ahead of the injected collaborators.
    return new LogMonitoringDataWorker(context, parameters, monitoringAnalyticsRepository, datalakeLogHandler, dispatcherProviderFactory, analyticsLogger, backgroundServiceManager);
  }
}
