/*
 * Dagger's implementation of LogMonitoringDataWorker.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to LogMonitoringDataWorker_Factory.
 */
package com.galvemex.mobileapps.userinterface.background.workers;

import android.content.Context;
import androidx.work.WorkerParameters;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogMonitoringDataWorker_Factory_Impl implements LogMonitoringDataWorker.Factory {
  // Final, so each instance forwards to one delegate for its whole life.
  private final LogMonitoringDataWorker_Factory delegateFactory;

  // Callers outside this package go through the static methods below rather than this constructor.
  LogMonitoringDataWorker_Factory_Impl(LogMonitoringDataWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // Returns what the delegate's get returns for the same context and workerParameters; this class
  // keeps no workers.
  @Override
  public LogMonitoringDataWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  // A new instance per call, held by an InstanceFactory that returns it on every get.
  public static javax.inject.Provider<LogMonitoringDataWorker.Factory> create(LogMonitoringDataWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LogMonitoringDataWorker_Factory_Impl(delegateFactory));
  }

  // Same wrapping as create; only the return type differs.
  public static Provider<LogMonitoringDataWorker.Factory> createFactoryProvider(LogMonitoringDataWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LogMonitoringDataWorker_Factory_Impl(delegateFactory));
  }
}
