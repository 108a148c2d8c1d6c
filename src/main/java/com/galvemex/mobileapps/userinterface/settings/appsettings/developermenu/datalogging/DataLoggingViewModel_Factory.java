/*
 * Builds DataLoggingViewModel instances from six dependencies: a CoroutineDispatcher, a
 * HealthManagerWrapper, a MonitoringAnalyticsRepository, a DatalakeLogHandler, an
 * UploadLogsRepository and an AnalyticsLogger. The factory keeps one provider per dependency. get
 * resolves all six and forwards them to newInstance, which calls the view model constructor. Both
 * create overloads end in the same constructor, and the javax.inject one wraps each provider
 * first. Nothing is cached here, so every get call asks each provider again and returns a new view
 * model object.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.datalogging;

import com.galvemex.mobileapps.analytics.AnalyticsLogger;
import com.galvemex.mobileapps.analytics.DatalakeLogHandler;
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper;
import com.galvemex.mobileapps.userinterface.analytics.MonitoringAnalyticsRepository;
import com.galvemex.mobileapps.userinterface.analytics.UploadLogsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DataLoggingViewModel_Factory implements Factory<DataLoggingViewModel> {
  /**
   * Supplies the CoroutineDispatcher given as the first constructor argument; which dispatcher
   * arrives is decided entirely by the provider passed in.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<HealthManagerWrapper> healthManagerWrapperProvider;

  private final Provider<MonitoringAnalyticsRepository> monitoringAnalyticsRepositoryProvider;

  private final Provider<DatalakeLogHandler> datalakeLogHandlerProvider;

  private final Provider<UploadLogsRepository> uploadLogsRepositoryProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public DataLoggingViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<HealthManagerWrapper> healthManagerWrapperProvider,
      Provider<MonitoringAnalyticsRepository> monitoringAnalyticsRepositoryProvider,
      Provider<DatalakeLogHandler> datalakeLogHandlerProvider,
      Provider<UploadLogsRepository> uploadLogsRepositoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    // Every field is final and assigned once, so a factory's dependency sources never change after
    // construction.
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.healthManagerWrapperProvider = healthManagerWrapperProvider;
    this.monitoringAnalyticsRepositoryProvider = monitoringAnalyticsRepositoryProvider;
    this.datalakeLogHandlerProvider = datalakeLogHandlerProvider;
    this.uploadLogsRepositoryProvider = uploadLogsRepositoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public DataLoggingViewModel get() {
    // Arguments are evaluated left to right in constructor-parameter order, so a provider whose
    // get has side effects runs before the ones after it. If any provider throws, the rest are
    // skipped and no view model is built.
    return newInstance(ioDispatcherProvider.get(), healthManagerWrapperProvider.get(), monitoringAnalyticsRepositoryProvider.get(), datalakeLogHandlerProvider.get(), uploadLogsRepositoryProvider.get(), analyticsLoggerProvider.get());
  }

  public static DataLoggingViewModel_Factory create(
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<HealthManagerWrapper> healthManagerWrapperProvider,
      javax.inject.Provider<MonitoringAnalyticsRepository> monitoringAnalyticsRepositoryProvider,
      javax.inject.Provider<DatalakeLogHandler> datalakeLogHandlerProvider,
      javax.inject.Provider<UploadLogsRepository> uploadLogsRepositoryProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the stored fields
    // all share the dagger.internal.Provider type.
    return new DataLoggingViewModel_Factory(Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(healthManagerWrapperProvider), Providers.asDaggerProvider(monitoringAnalyticsRepositoryProvider), Providers.asDaggerProvider(datalakeLogHandlerProvider), Providers.asDaggerProvider(uploadLogsRepositoryProvider), Providers.asDaggerProvider(analyticsLoggerProvider));
  }

  public static DataLoggingViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<HealthManagerWrapper> healthManagerWrapperProvider,
      Provider<MonitoringAnalyticsRepository> monitoringAnalyticsRepositoryProvider,
      Provider<DatalakeLogHandler> datalakeLogHandlerProvider,
      Provider<UploadLogsRepository> uploadLogsRepositoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new DataLoggingViewModel_Factory(ioDispatcherProvider, healthManagerWrapperProvider, monitoringAnalyticsRepositoryProvider, datalakeLogHandlerProvider, uploadLogsRepositoryProvider, analyticsLoggerProvider);
  }

  /**
   * Static entry point that skips providers entirely, so callers already holding the six
   * dependencies can build the view model directly. It is the single place in this class whose
   * argument order must match the DataLoggingViewModel constructor.
   */
  public static DataLoggingViewModel newInstance(CoroutineDispatcher ioDispatcher,
      HealthManagerWrapper healthManagerWrapper,
      MonitoringAnalyticsRepository monitoringAnalyticsRepository,
      DatalakeLogHandler datalakeLogHandler, UploadLogsRepository uploadLogsRepository,
      AnalyticsLogger analyticsLogger) {
    return new DataLoggingViewModel(ioDispatcher, healthManagerWrapper, monitoringAnalyticsRepository, datalakeLogHandler, uploadLogsRepository, analyticsLogger);
  }
}
