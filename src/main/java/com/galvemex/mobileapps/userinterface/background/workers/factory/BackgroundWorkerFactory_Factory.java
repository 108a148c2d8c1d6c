/*
 * Builds a BackgroundWorkerFactory from seven worker factories, each reached through its own
 * provider. A caller first gets an instance from one of the two create overloads, which only store
 * the providers. Each later get() pulls one value from every provider and hands all seven to
 * newInstance, which calls the BackgroundWorkerFactory constructor. Nothing is cached here, so
 * each get() yields a new BackgroundWorkerFactory and asks every provider again.
 */
package com.galvemex.mobileapps.userinterface.background.workers.factory;

import com.galvemex.mobileapps.userinterface.background.workers.HealthDataLoggingNotTriggeredWorker;
import com.galvemex.mobileapps.userinterface.background.workers.HealthSyncWorker;
import com.galvemex.mobileapps.userinterface.background.workers.LogHealthDataWorker;
import com.galvemex.mobileapps.userinterface.background.workers.LogMonitoringDataWorker;
import com.galvemex.mobileapps.userinterface.background.workers.MonitoringDataLoggingNotTriggeredWorker;
import com.galvemex.mobileapps.userinterface.background.workers.UpdateTimeStampWorker;
import com.galvemex.mobileapps.userinterface.background.workers.UploadLogsWorker;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements dagger's Factory so the object graph can ask for a BackgroundWorkerFactory through
 * get(); the class holds no state other than the seven final providers.
 */
public final class BackgroundWorkerFactory_Factory implements Factory<BackgroundWorkerFactory> {
  private final Provider<UpdateTimeStampWorker.Factory> updateTimeStampWorkerFactoryProvider;

  private final Provider<HealthSyncWorker.Factory> healthSyncWorkerFactoryProvider;

  private final Provider<UploadLogsWorker.Factory> uploadLogsWorkerFactoryProvider;

  private final Provider<LogHealthDataWorker.Factory> logHealthDataWorkerFactoryProvider;

  private final Provider<LogMonitoringDataWorker.Factory> logMonitoringDataWorkerFactoryProvider;

  private final Provider<HealthDataLoggingNotTriggeredWorker.Factory> healthDataLoggingNotTriggeredWorkerProvider;

  private final Provider<MonitoringDataLoggingNotTriggeredWorker.Factory> monitoringDataLoggingNotTriggeredWorkerProvider;

  /**
   * Stores the providers without calling them, so no worker factory is created until get() runs; a
   * null provider is not checked here and would only fail, with a NullPointerException, at the
   * first get().
   */
  public BackgroundWorkerFactory_Factory(
      Provider<UpdateTimeStampWorker.Factory> updateTimeStampWorkerFactoryProvider,
      Provider<HealthSyncWorker.Factory> healthSyncWorkerFactoryProvider,
      Provider<UploadLogsWorker.Factory> uploadLogsWorkerFactoryProvider,
      Provider<LogHealthDataWorker.Factory> logHealthDataWorkerFactoryProvider,
      Provider<LogMonitoringDataWorker.Factory> logMonitoringDataWorkerFactoryProvider,
      Provider<HealthDataLoggingNotTriggeredWorker.Factory> healthDataLoggingNotTriggeredWorkerProvider,
      Provider<MonitoringDataLoggingNotTriggeredWorker.Factory> monitoringDataLoggingNotTriggeredWorkerProvider) {
    this.updateTimeStampWorkerFactoryProvider = updateTimeStampWorkerFactoryProvider;
    this.healthSyncWorkerFactoryProvider = healthSyncWorkerFactoryProvider;
    this.uploadLogsWorkerFactoryProvider = uploadLogsWorkerFactoryProvider;
    this.logHealthDataWorkerFactoryProvider = logHealthDataWorkerFactoryProvider;
    this.logMonitoringDataWorkerFactoryProvider = logMonitoringDataWorkerFactoryProvider;
    this.healthDataLoggingNotTriggeredWorkerProvider = healthDataLoggingNotTriggeredWorkerProvider;
    this.monitoringDataLoggingNotTriggeredWorkerProvider = monitoringDataLoggingNotTriggeredWorkerProvider;
  }

  @Override
  public BackgroundWorkerFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, the
    // update time stamp one first and the monitoring not-triggered one last; if one throws, the
    // later ones are not queried and no BackgroundWorkerFactory is built.
    return newInstance(
        updateTimeStampWorkerFactoryProvider.get(),
        healthSyncWorkerFactoryProvider.get(),
        uploadLogsWorkerFactoryProvider.get(),
        logHealthDataWorkerFactoryProvider.get(),
        logMonitoringDataWorkerFactoryProvider.get(),
        healthDataLoggingNotTriggeredWorkerProvider.get(),
        monitoringDataLoggingNotTriggeredWorkerProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and wraps each with Providers.asDaggerProvider, so the
   * constructor, which takes dagger.internal.Provider, can store them.
   */
  public static BackgroundWorkerFactory_Factory create(
      javax.inject.Provider<UpdateTimeStampWorker.Factory> updateTimeStampWorkerFactoryProvider,
      javax.inject.Provider<HealthSyncWorker.Factory> healthSyncWorkerFactoryProvider,
      javax.inject.Provider<UploadLogsWorker.Factory> uploadLogsWorkerFactoryProvider,
      javax.inject.Provider<LogHealthDataWorker.Factory> logHealthDataWorkerFactoryProvider,
      javax.inject.Provider<LogMonitoringDataWorker.Factory> logMonitoringDataWorkerFactoryProvider,
      javax.inject.Provider<HealthDataLoggingNotTriggeredWorker.Factory> healthDataLoggingNotTriggeredWorkerProvider,
      javax.inject.Provider<MonitoringDataLoggingNotTriggeredWorker.Factory> monitoringDataLoggingNotTriggeredWorkerProvider) {
    return new BackgroundWorkerFactory_Factory(Providers.asDaggerProvider(updateTimeStampWorkerFactoryProvider), Providers.asDaggerProvider(healthSyncWorkerFactoryProvider), Providers.asDaggerProvider(uploadLogsWorkerFactoryProvider), Providers.asDaggerProvider(logHealthDataWorkerFactoryProvider), Providers.asDaggerProvider(logMonitoringDataWorkerFactoryProvider), Providers.asDaggerProvider(healthDataLoggingNotTriggeredWorkerProvider), Providers.asDaggerProvider(monitoringDataLoggingNotTriggeredWorkerProvider));
  }

  /**
   * Because dagger.internal.Provider extends javax.inject.Provider, callers that already hold
   * dagger providers match this more specific overload, and the providers are stored without a
   * second wrapper.
   */
  public static BackgroundWorkerFactory_Factory create(
      Provider<UpdateTimeStampWorker.Factory> updateTimeStampWorkerFactoryProvider,
      Provider<HealthSyncWorker.Factory> healthSyncWorkerFactoryProvider,
      Provider<UploadLogsWorker.Factory> uploadLogsWorkerFactoryProvider,
      Provider<LogHealthDataWorker.Factory> logHealthDataWorkerFactoryProvider,
      Provider<LogMonitoringDataWorker.Factory> logMonitoringDataWorkerFactoryProvider,
      Provider<HealthDataLoggingNotTriggeredWorker.Factory> healthDataLoggingNotTriggeredWorkerProvider,
      Provider<MonitoringDataLoggingNotTriggeredWorker.Factory> monitoringDataLoggingNotTriggeredWorkerProvider) {
    return new BackgroundWorkerFactory_Factory(updateTimeStampWorkerFactoryProvider, healthSyncWorkerFactoryProvider, uploadLogsWorkerFactoryProvider, logHealthDataWorkerFactoryProvider, logMonitoringDataWorkerFactoryProvider, healthDataLoggingNotTriggeredWorkerProvider, monitoringDataLoggingNotTriggeredWorkerProvider);
  }

  /**
   * Lets a caller that already holds the seven worker factories build a BackgroundWorkerFactory
   * directly, without providers. The arguments go to the constructor in its own parameter order,
   * and because every parameter has a distinct type, a reordering would fail to compile rather
   * than mix up factories.
   */
  public static BackgroundWorkerFactory newInstance(
      UpdateTimeStampWorker.Factory updateTimeStampWorkerFactory,
      HealthSyncWorker.Factory healthSyncWorkerFactory, UploadLogsWorker.Factory uploadLogsWorkerFactory,
      LogHealthDataWorker.Factory logHealthDataWorkerFactory,
      LogMonitoringDataWorker.Factory logMonitoringDataWorkerFactory,
      HealthDataLoggingNotTriggeredWorker.Factory healthDataLoggingNotTriggeredWorkerFactory,
      MonitoringDataLoggingNotTriggeredWorker.Factory monitoringDataLoggingNotTriggeredWorkerFactory) {
    return new BackgroundWorkerFactory(updateTimeStampWorkerFactory, healthSyncWorkerFactory, uploadLogsWorkerFactory, logHealthDataWorkerFactory, logMonitoringDataWorkerFactory, healthDataLoggingNotTriggeredWorkerFactory, monitoringDataLoggingNotTriggeredWorkerFactory);
  }
}
