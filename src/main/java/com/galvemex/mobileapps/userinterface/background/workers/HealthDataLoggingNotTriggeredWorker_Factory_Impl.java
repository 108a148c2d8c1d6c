/*
 * Dagger's implementation of HealthDataLoggingNotTriggeredWorker.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to HealthDataLoggingNotTriggeredWorker_Factory.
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
public final class HealthDataLoggingNotTriggeredWorker_Factory_Impl implements HealthDataLoggingNotTriggeredWorker.Factory {
  // Set once in the constructor; every create call goes through this one delegate.
  private final HealthDataLoggingNotTriggeredWorker_Factory delegateFactory;

  // Package-private: outside this package, instances come only from the two static methods below.
  HealthDataLoggingNotTriggeredWorker_Factory_Impl(HealthDataLoggingNotTriggeredWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // Passes context and parameters on unchanged and returns the delegate's worker; nothing is
  // cached here.
  @Override
  public HealthDataLoggingNotTriggeredWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  // Each call wraps a new instance; the InstanceFactory then returns that same instance on every
  // get.
  public static javax.inject.Provider<HealthDataLoggingNotTriggeredWorker.Factory> create(HealthDataLoggingNotTriggeredWorker_Factory delegateFactory) {
    return InstanceFactory.create(new HealthDataLoggingNotTriggeredWorker_Factory_Impl(delegateFactory));
  }

  // Same result as create above; only the declared return type, dagger.internal.Provider, differs.
  public static Provider<HealthDataLoggingNotTriggeredWorker.Factory> createFactoryProvider(HealthDataLoggingNotTriggeredWorker_Factory delegateFactory) {
    return InstanceFactory.create(new HealthDataLoggingNotTriggeredWorker_Factory_Impl(delegateFactory));
  }
}
