/*
 * Dagger's implementation of MonitoringDataLoggingNotTriggeredWorker.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to MonitoringDataLoggingNotTriggeredWorker_Factory.
 */
package com.galvemex.mobileapps.userinterface.background.workers;

import android.content.Context;
import androidx.work.WorkerParameters;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Implements the worker's nested Factory interface purely by forwarding to the delegate below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonitoringDataLoggingNotTriggeredWorker_Factory_Impl implements MonitoringDataLoggingNotTriggeredWorker.Factory {
  // Final and assigned once, so every create call uses this same delegate.
  private final MonitoringDataLoggingNotTriggeredWorker_Factory delegateFactory;

  // Package-private, so other packages obtain instances only through the static methods.
  MonitoringDataLoggingNotTriggeredWorker_Factory_Impl(MonitoringDataLoggingNotTriggeredWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // Forwards context and parameters unchanged to the delegate's get; nothing is stored between
  // calls.
  @Override
  public MonitoringDataLoggingNotTriggeredWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  // Each call builds a separate instance; the returned provider then gives back that one instance
  // on each get.
  public static javax.inject.Provider<MonitoringDataLoggingNotTriggeredWorker.Factory> create(MonitoringDataLoggingNotTriggeredWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MonitoringDataLoggingNotTriggeredWorker_Factory_Impl(delegateFactory));
  }

  // Matches create above except for its dagger.internal.Provider return type.
  public static Provider<MonitoringDataLoggingNotTriggeredWorker.Factory> createFactoryProvider(MonitoringDataLoggingNotTriggeredWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MonitoringDataLoggingNotTriggeredWorker_Factory_Impl(delegateFactory));
  }
}
