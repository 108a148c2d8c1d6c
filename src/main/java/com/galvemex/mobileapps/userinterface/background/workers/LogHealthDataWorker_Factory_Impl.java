/*
 * Dagger's implementation of LogHealthDataWorker.Factory, in generated form: create hands the assisted values and
 * the factory's injected ones to LogHealthDataWorker_Factory.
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
public final class LogHealthDataWorker_Factory_Impl implements LogHealthDataWorker.Factory {
  // Final and set only by the constructor, so all create calls share this one delegate.
  private final LogHealthDataWorker_Factory delegateFactory;

  // Package-private; the static methods below are the public way to get an instance.
  LogHealthDataWorker_Factory_Impl(LogHealthDataWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // No logic of its own: the worker comes straight from the delegate's get with the same
  // arguments.
  @Override
  public LogHealthDataWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  // The provider returned holds one fresh instance and gives it back on every get.
  public static javax.inject.Provider<LogHealthDataWorker.Factory> create(LogHealthDataWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LogHealthDataWorker_Factory_Impl(delegateFactory));
  }

  // Does what create does, typed as dagger.internal.Provider instead of javax.inject.Provider.
  public static Provider<LogHealthDataWorker.Factory> createFactoryProvider(LogHealthDataWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LogHealthDataWorker_Factory_Impl(delegateFactory));
  }
}
